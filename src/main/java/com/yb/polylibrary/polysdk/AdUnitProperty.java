/*
 * Plain data holder for one ad network's unit keys: network name, interstitial, reward video and
 * banner keys, plus an index. Fields are public and mutable; the four-argument constructor leaves
 * bannerAdKey null, and the empty one leaves every string null and index zero.
 */
package com.yb.polylibrary.polysdk;

import androidx.annotation.Keep;

@Keep
public class AdUnitProperty {
    //网络
    public String netWork;
    //广告位Key
    public String interVideoKey;
    //激励视频key
    public String rewardVideoKey;
    // 索引
    public int index;
    // Banner广告
    public String bannerAdKey;


    public AdUnitProperty() {

    }

    public AdUnitProperty(int index, String netWork, String interVideoKey, String rewardVideoKey) {
        this.index = index;
        this.netWork = netWork;
        this.interVideoKey = interVideoKey;
        this.rewardVideoKey = rewardVideoKey;
    }


    public AdUnitProperty(int index, String netWork, String interVideoKey, String rewardVideoKey, String bannerAdKey) {
        this.index = index;
        this.netWork = netWork;
        this.interVideoKey = interVideoKey;
        this.rewardVideoKey = rewardVideoKey;
        this.bannerAdKey = bannerAdKey;
    }
}
