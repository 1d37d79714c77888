// Stand-in for the legacy AdMob SDK: the ad type its listener callbacks name.
package com.google.ads;

public interface Ad {
}
