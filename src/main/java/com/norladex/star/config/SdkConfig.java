package com.norladex.star.config;

/**
 * SDK产品的配置资料
 */
public final class SdkConfig {
	/**
	 * Plain public fields with no checks; each stays null until assigned.
	 */
	public String appId;
	public String appSecret;
	public String partnerId;
	public String channelCode;
	public String serverHost;
}
