package com.norladex.star;

/**
 * One offer that can be pushed to the status bar. It stands at the same index as its AdEntry in
 * the application's lists.
 */
public class AdContent {
    public String packageName;
    public String includeLocales;
    public String excludeLocales;
    public String icon;
    public String img;
    public String title;
    public String message;
    public String[] actions = new String[0];
}
