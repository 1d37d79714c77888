// Stand-in for the legacy AdMob SDK's banner sizes.
package com.google.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();
}
