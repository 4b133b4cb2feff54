/*
 * Receives Alipay's payment outcome: onSuccess for status 9000, onFailure otherwise.
 */
package com.ixdevex.clientcar.alipay;

public interface IPay {

	/**
	 * 支付失败
	 */
	public void onFailure(PayResult memo);

	/**
	 * 支付成功
	 */
	public void onSuccess(String msg);

}
