/*
 * Plain holder for an order's fields, all public strings with no checks or defaults.
 */
package com.norladex.star.config;

/**
 * SDK产品的订单资料
 */
public final class OrderInfo {
	public String orderId;
	public String orderTime;
	public String productName;
	public String productId;
	public String productPrice;
	public String notifyUrl;
}
