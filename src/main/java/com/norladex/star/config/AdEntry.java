package com.norladex.star.config;

/**
 * A weighted entry: a promoted app or offer (by package) or an ad network (by name). A weight of
 * -1 takes a network out of the rotation.
 */
public class AdEntry {
    public String packageName;
    public String networkName;
    public String includeLocales;
    public String excludeLocales;
    public String[] keywords;
    public int score;
    public double weight;
    public double baseWeight;
}
