/*
 * Plain record of one app listed in apps.json: package, title, description, icon and link.
 */
package com.norladex.star.config;

/**
 * SDK产品的配置资料
 */
public final class PromotedApp {
	public String url;
	public String iconUrl;
	public String description;
	public String title;
	public String packageName;
}
