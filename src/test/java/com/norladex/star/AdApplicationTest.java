/*
 * Checks, under Robolectric, how GameApplication picks ad networks, promos and offers by weight.
 * It also checks how tag matches raise an app's weight and how entries are dropped by locale,
 * installed package or an exclusion list. The last tests cover how JsonParser and NgsParser turn
 * text into maps and network lists. Each test either fills the application's lists and AdSettings
 * statics directly or feeds online parameters through AdTestSupport, then asserts on what comes
 * back. Random picks are sampled 2000 times and the count is checked against a band around the
 * expected share.
 */
package com.norladex.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.norladex.star.config.AdEntry;
import com.norladex.star.json.JsonParser;
import com.norladex.star.remote.parser.NgsParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The rules the ads rest on: weighted picks, filtering and parsing.
 */
@RunWith(RobolectricTestRunner.class)
public class AdApplicationTest {

    /**
     * A fresh local server per test, stopped in tearDown so its port and the online-parameters
     * property don't reach the next test.
     */
    private AdTestSupport web;
    private GameApplication app;

    @Before
    public void setUp() throws Exception {
        web = new AdTestSupport();
        app = GameApplication.getInstance();
        // adNetworkList is static, so a list built in an earlier test would otherwise be reused
        // instead of being built from this test's parameters.
        AdSettings.adNetworkList = null;
    }

    @After
    public void tearDown() {
        web.stop();
    }

    /**
     * Locale lists are comma-separated codes such as "fr_FR,en_US"; null means no restriction, as
     * the "anywhere" offer below shows.
     */
    private static AdEntry entry(String packageName, double weight, String include, String exclude) {
        AdEntry entry = new AdEntry();
        entry.packageName = packageName;
        entry.weight = weight;
        entry.includeLocales = include;
        entry.excludeLocales = exclude;
        return entry;
    }

    /**
     * Each offer goes into two lists at the same position: its weighted AdEntry in adEntries and
     * its AdContent in offerEntries.
     */
    private void offer(String packageName, double weight, String include, String exclude) {
        AdContent offer = new AdContent();
        offer.packageName = packageName;
        offer.includeLocales = include;
        offer.excludeLocales = exclude;
        app.adEntries.add(entry(packageName, weight, include, exclude));
        app.offerEntries.add(offer);
    }

    @Test
    public void networkPickFollowsTheWeightsAndDropsRemovedNetworks() throws Exception {
        // With weights admob 3 and inmobi 1, admob is expected in 3 of 4 picks, about 1500 of
        // 2000; chartboost's weight of -1 keeps it out of every pick, and "set" is a setting
        // rather than a network.
        web.params("{\"ngs_ctrl\":{\"set\":\"1\",\"admob\":\"3\",\"inmobi\":\"1\",\"chartboost\":\"-1\"}}");
        com.umeng.analytics.MobclickAgent.updateOnlineConfig(app);

        int admob = 0;
        for (int i = 0; i < 2000; i++) {
            String network = app.pickAdNetwork();
            assertTrue(network, network.equals("admob") || network.equals("inmobi"));
            admob += network.equals("admob") ? 1 : 0;
        }
        // The 1300 to 1700 band leaves room for random spread around 1500.
        assertTrue(String.valueOf(admob), admob > 1300 && admob < 1700);
        assertEquals("admob", AdSettings.adNetworkList.get(0).networkName);
        // The stored list keeps the parsed order with chartboost gone, so two networks remain.
        assertEquals(2, AdSettings.adNetworkList.size());
    }

    @Test
    public void promoPickFollowsTheWeightsAndSkipsTheEmptyPromo() {
        String[] names = {"a", "b", "empty"};
        // b holds 3 of the total weight of 4, about 1500 of 2000 picks; "empty" has weight 0 and
        // is never picked.
        double[] weights = {1, 3, 0};
        for (int i = 0; i < 3; i++) {
            app.appEntries.add(entry(names[i], weights[i], null, null));
            PromoEntry promo = new PromoEntry();
            promo.packageName = names[i];
            promo.iconUrl = "http://127.0.0.1/" + names[i] + ".png";
            app.promoEntries.add(promo);
        }
        int b = 0;
        for (int i = 0; i < 2000; i++) {
            b += app.getPromoEntry().packageName.equals("b") ? 1 : 0;
        }
        assertTrue(String.valueOf(b), b > 1350 && b < 1650);

        // Dropping a and b from both lists leaves only the zero-weight promo, and getPromoEntry
        // returns null rather than pick it.
        app.appEntries.subList(0, 2).clear();
        app.promoEntries.subList(0, 2).clear();
        assertNull(app.getPromoEntry());
    }

    @Test
    public void eachTagMatchRaisesTheWeightOfItsAppOnce() {
        // "puzzle" matches one of the two tags, so its weight goes from 2 to 4 while baseWeight
        // keeps the 2; "cards" matches none and stays at 2.
        AdSettings.tags = new String[] {"puzzle", "action"};
        for (String keywords : new String[] {"puzzle", "cards"}) {
            AdEntry entry = entry(keywords, 2, null, null);
            entry.keywords = new String[] {keywords};
            app.appEntries.add(entry);
            app.promoEntries.add(new PromoEntry());
        }
        try {
            app.applyPriorities();
        } finally {
            // tags is static, so it is reset even when applyPriorities throws.
            AdSettings.tags = null;
        }
        AdEntry puzzle = (AdEntry) app.appEntries.get(0);
        assertEquals("puzzle", puzzle.packageName);
        assertEquals(4, puzzle.weight, 0);
        assertEquals(2, puzzle.baseWeight, 0);
        assertEquals(2, ((AdEntry) app.appEntries.get(1)).weight, 0);
    }

    @Test
    public void offersAreFilteredByLocaleInstalledAppsAndHistory() {
        // A fixed en_US locale makes the include and exclude lists give fixed results.
        Locale.setDefault(Locale.US);
        PackageInfo installed = new PackageInfo();
        installed.packageName = "installed";
        // Robolectric's package manager now reports "installed" as present, so that offer is
        // dropped.
        shadowOf(app.getPackageManager()).installPackage(installed);
        offer("installed", 5, null, null);
        offer("french", 5, "fr_FR", null);
        offer("not-american", 5, null, "en_US,de_DE");
        offer("american", 1, "fr_FR,en_US", null);
        offer("anywhere", 1, null, "fr_FR");

        // Traced for en_US: "installed" is on the device, "french" includes only fr_FR, and
        // "not-american" excludes en_US, so all three go. "american" includes en_US and "anywhere"
        // excludes only fr_FR, so both stay, in their original order.
        assertEquals(Arrays.asList("american", "anywhere"), packages(app.offerEntries));
        assertEquals("anywhere", app.pickOfferExcluding(Arrays.asList("american")).packageName);
        // With both survivors excluded nothing is left to pick, so the result is null.
        assertNull(app.pickOfferExcluding(Arrays.asList("american", "anywhere")));
    }

    private List<String> packages(List offers) {
        // The filtering happens during pickOffer, so it runs before the list is read.
        app.pickOffer();
        String[] names = new String[offers.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((AdContent) offers.get(i)).packageName;
        }
        return Arrays.asList(names);
    }

    @Test
    public void promosAreFilteredByLocale() {
        Locale.setDefault(Locale.US);
        // The promo that excludes en_US is dropped for a US locale; the one that excludes fr_FR
        // stays.
        for (String exclude : new String[] {"en_US", "fr_FR"}) {
            app.appEntries.add(entry(exclude, 1, null, exclude));
            PromoEntry promo = new PromoEntry();
            promo.excludeLocales = exclude;
            app.promoEntries.add(promo);
        }
        app.filterLocaleEntries();
        assertEquals(1, app.promoEntries.size());
        assertEquals("fr_FR", ((PromoEntry) app.promoEntries.get(0)).excludeLocales);
    }

    @Test
    public void jsonParserGivesStringsAndAnEmptyMapForBadInput() {
        // Every value comes back as a string: the number 3 as "3" and the nested object as its
        // JSON text.
        Map map = JsonParser.parse("{\"version\":\"1.2\",\"n\":3,\"list\":{\"a\":\"1\"}}");
        assertEquals("1.2", map.get("version"));
        assertEquals("3", map.get("n"));
        assertEquals("{\"a\":\"1\"}", map.get("list"));
        // Null, empty and malformed input each give an empty map instead of an exception.
        assertTrue(JsonParser.parse(null).isEmpty());
        assertTrue(JsonParser.parse("").isEmpty());
        assertTrue(JsonParser.parse("{broken").isEmpty());
    }

    @Test
    public void networkListKeepsOrderSkipsTheSettingAndBadWeights() {
        // "set" is skipped and "admob":"x" is dropped as not a number, while "self" keeps its
        // weight of -1, so mq then self remain in parsed order. Negative weights are removed only
        // later, when a network is picked.
        List<AdEntry> networks = new NgsParser().parse("{\"set\":\"2\",\"mq\":\"2.5\",\"admob\":\"x\",\"self\":\"-1\"}");
        assertEquals(2, networks.size());
        assertEquals("mq", networks.get(0).networkName);
        assertEquals(2.5, networks.get(0).weight, 0);
        assertEquals(-1, networks.get(1).weight, 0);
        assertTrue(new NgsParser().parse(null).isEmpty());
        // A JSON array, like null, gives an empty list.
        assertTrue(new NgsParser().parse("[1,2]").isEmpty());
    }
}
