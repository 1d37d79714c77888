package com.norladex.star;

import java.util.Comparator;

/**
 * Orders promo entries by score, highest first, as GroupComparator orders their app entries.
 */
final class PackageComparator implements Comparator<PromoEntry> {

    PackageComparator(AdApplication app) {
    }

    @Override
    public int compare(PromoEntry a, PromoEntry b) {
        return b.score - a.score;
    }
}
