package com.norladex.star;

/**
 * One promoted app as the launch ad and the exit dialog show it. It stands at the same index as
 * its AdEntry in the application's lists.
 */
public class PromoEntry {
    public String packageName;
    public String[] keywords;
    public String includeLocales;
    public String excludeLocales;
    public int score;
    public String iconUrl;
    /** Full-size picture, cached under GameApplication.imageCacheDir. */
    public String imageUrl;
    /** Link the launch ad opens. */
    public String clickUrl;
    /** Link the exit dialog opens. */
    public String url;
    public String title;
    /** Path of the cached picture, set by the exit dialog once it is found. */
    public String imagePath;
}
