package com.yb.polylibrary.service;

// Implemented by the game's Unity scripts, handed in through SDKProxy.setListener.
public interface ChannelSDKListener {
    void onInterAdClose();

    /**
     * rewarded is the value that show returned for the reward video.
     */
    void onRewardVideoClose(boolean rewarded);
}
