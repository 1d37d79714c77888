// Stand-in for the GDT (Tencent) banner listener.
package com.qq.e.ads;

public interface AdListener {
    void onAdReceive();
    void onNoAd();
}
