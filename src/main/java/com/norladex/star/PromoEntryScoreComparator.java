package com.norladex.star;

import java.util.Comparator;

/**
 * Orders promo entries by score, highest first, as AdEntryScoreComparator orders their app
 * entries.
 */
final class PromoEntryScoreComparator implements Comparator<PromoEntry> {

    PromoEntryScoreComparator(AdApplication app) {
    }

    @Override
    public int compare(PromoEntry a, PromoEntry b) {
        return b.score - a.score;
    }
}
