/*
 * Plain data for one order; Alipay.startPay hands a MyOrder to OrderInfoUtil2_0 to build the
 * payment parameters and their signing content.
 */
package com.ixdevex.clientcar.alipay;

/**
 * 订单信息
 */
public class MyOrderBean {
	public static class MyOrder {
		
		public int  paymentType=1; //支付方式
	
		/** 支付金额 */
		public String countPrice; 
		
		/** 订单号 */
		public String orderNumber;
		
		public String express;
		
		
		/**该物品的信息 */
		public String message;
		
		/** 交易状态 */
		public int status;
		
		public int type;
		
		/** 物品名称（订单概要）*/
		public String proName;
		public String alipayNotifyUrl;
	}

}
