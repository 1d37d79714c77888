// Stand-in for the GDT (Tencent) banner sizes.
package com.qq.e.ads;

public enum AdSize {
    BANNER
}
