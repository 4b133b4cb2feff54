/*
 * Runs one Alipay payment in three steps. startPay builds the order parameters and posts their
 * signing content to the server's GET_SIGN endpoint. RequestData takes the signature from the
 * reply, and pay appends it to the stored parameter string and hands the result to the SDK's
 * PayTask on a new thread. The SDK result comes back through mHandler and ends in an IPay
 * callback. The orderInfo field links the first and last steps, so a second startPay before the
 * first reply arrives replaces the string that the first signature gets attached to.
 */
package com.ixdevex.clientcar.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.GetSignBean;
import com.ixdevex.clientcar.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class Alipay implements HttpManager.Requester{
	// 商户PID
	public static String PARTNER = "";
	// 商户收款账号
	public static String SELLER = "";
	// 商户私钥
	public  String RSA_PRIVATE = "";
	// 支付宝公钥
	public  String RSA_PUBLIC = "";

	/**
	 * Keeps at most two decimals, so 3.456 formats as "3.46" and 10.0 as "10".
	 */
	public static final DecimalFormat decimalFormat = new DecimalFormat("#.##");
	private IPay ipay;

	public Alipay(Activity activity, IPay ipay) {
		this.activity = activity;
		this.ipay = ipay;
	}

	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;
	private Activity activity;

	/**
	 * Unsigned parameter string, written by getOrderInfoV1 and read by pay only when the sign
	 * reply arrives.
	 */
	String orderInfo="";
	
	private void getSignBeanFormServer( String sign) {
		Log.e("test", sign);
		HashMap<String, String> map=new HashMap<>();
		map.put("url", ServerConstants.GET_SIGN);
		map.put("content", sign);
		HttpManager.post(map, GetSignBean.class, this);
	}

	public void startPay(MyOrderBean.MyOrder myOrder) {
		if (TextUtils.isEmpty(PARTNER) || TextUtils.isEmpty(SELLER)) {
			ToastUtils.showToast("支付失败");
			return;
		}
		getSignBeanFormServer(getOrderInfoV1(myOrder));
	}

	/**
	 * Built with no Looper argument, so it delivers on the thread that created this object, taking
	 * the payment result off the worker thread.
	 */
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unused")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				PayResult payResult = new PayResult((String) msg.obj);
				// 支付宝返回此次支付结果及加签
				String resultInfo = payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为“9000”则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					ipay.onSuccess(payResult.getMemo());
				} else {
					// 其他值均按支付失败处理
					ipay.onFailure(payResult);
				}
				break;
			}
			case SDK_CHECK_FLAG: {
				Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
				break;
			}
			default:
				break;
			}
		};
	};
	private String getOrderInfoV1(MyOrderBean.MyOrder myOrder) {
		Map<String, String> params=OrderInfoUtil2_0.buildOrderParamMap(PARTNER, true, myOrder);
		
		orderInfo = OrderInfoUtil2_0.buildOrderParam(params);
		
		String content=OrderInfoUtil2_0.getSign(params, "", true);
		
		Log.e("test",content);
		
		return content;
	}

	@Override
	public void RequestData(BaseBean in) {
		
		// A failed or rejected sign request stops here after isSuccee's toast, and ipay is never
		// called for it.
		if(HttpManager.isSuccee(in)){
			if (in instanceof GetSignBean) {
				GetSignBean signBean=(GetSignBean) in;
				Log.e("test", signBean.resultData);
				pay(signBean.resultData);
			}
			
		}
		
	}
	
	private void pay(String sign) {
		try {
	
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The encoded signature goes last, after the parameter string built from the same map as
		// the signed content.
		final String payInfo = orderInfo + "&sign=" + sign;
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(activity);
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfo, true);

				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};

		// PayTask.pay blocks until the payment flow finishes, which is why it runs here and
		// reports back through mHandler.
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}


}
