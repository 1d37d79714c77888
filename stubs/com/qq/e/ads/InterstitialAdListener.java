// Stand-in for the GDT (Tencent) interstitial listener.
package com.qq.e.ads;

public interface InterstitialAdListener {
    void onAdReceive();
    void onBack();
    void onFail();
}
