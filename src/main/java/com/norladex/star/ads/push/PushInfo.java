package com.norladex.star.ads.push;

/**
 * One status-bar push: what it shows and what the launch intent carries when it is tapped.
 */
public class PushInfo {
	public String id;
	public String type;
	public String packageName;
	public String action;
	public String icon;
	public String img;
	public String title;
	public String message;
}
