package com.norladex.star;

import com.norladex.star.config.AdEntry;

import java.util.Comparator;

/**
 * Orders app entries by score, highest first. PromoEntryScoreComparator orders the promo
 * entries the same way, so both lists keep their pairs.
 */
final class AdEntryScoreComparator implements Comparator<AdEntry> {

    AdEntryScoreComparator(AdApplication app) {
    }

    @Override
    public int compare(AdEntry a, AdEntry b) {
        return b.score - a.score;
    }
}
