// Stand-in for the GDT (Tencent) banner request; its settings change nothing here.
package com.qq.e.ads;

public class AdRequest {
    public void setTestAd(boolean testAd) {
    }

    public void setRefresh(int seconds) {
    }
}
