/*
 * Sends form requests through a shared Volley queue and reports each outcome as a BaseBean to one
 * Requester callback. init must run first, since it sets the static context used by the network
 * check and the queue that post and get add to. A request goes out only if some network is
 * connected; when it isn't, or when building the request throws, the requester is called at once
 * with a failed bean. Replies are parsed with Gson into the class the caller names, parse failures
 * take the transport-error path, and callers test the outcome with isSuccee.
 */
package com.ixdevex.clientcar.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpManager {
	
public static final String TAG = "HttpManager";
	
	public static RequestQueue queues;
	
	public static Context context;
	
	/**
	 * post and get add each queued request here; only cancel removes them, cancelling each in
	 * turn.
	 */
	public static List<StringRequest> nets=new ArrayList<>();
	
	public static Gson gson=new Gson();
	
	public static void init(Context con){
		context=con;
		queues=Volley.newRequestQueue(con);
	}
	
	public static void cancel(){
		while (!nets.isEmpty()) {
			nets.remove(0).cancel();
		}
	}
	
	public static void post(final Map<String, String> out,Class<?> classOfT,Requester requester){
		if(cheackNet(requester)){
		try{
			// The map's "url" entry names the endpoint, and serverUrl may retarget it; the same
			// map, that entry included, is also the parameter set sent.
			StringRequest request=new StringRequest(Request.Method.POST, serverUrl(out.get("url")), getsucceedListener(classOfT,requester,out.get("url")), getErrorListener(requester,out.get("url"))){
				@Override
				protected Map<String, String> getParams()
						throws AuthFailureError {
					// When a user is set, asign and version are written into the caller's own map
					// before it is sent.
					if(App.instance.user!=null){
						out.put("asign",App.instance.user.resultData.getAuthAsignStr());
						out.put("version","A"+App.getVersionName());
					}
					return out;
				}
			};
			// A three-second timeout with one retry; with multiplier 1.0 Volley adds the current
			// timeout again, so the retry gets six seconds.
			request.setRetryPolicy(new DefaultRetryPolicy(3*1000, 1, 1.0f));
			queues.add(request);
			nets.add(request);
			}catch(Exception e){
				BaseBean in=new BaseBean();
				in.isSuccee=false;
				in.errorInfo="";
				in.requestSucceeUrl=out.get("url");
				requester.RequestData(in);
			}
		}
	}
	public static void get(final Map<String, String> out,Class<?> classOfT,Requester requester){
		if(cheackNet(requester)){
			try{
			StringRequest request=new StringRequest(Request.Method.GET, serverUrl(out.get("url")), getsucceedListener(classOfT,requester,out.get("url")), getErrorListener(requester,out.get("url"))){
				@Override
				protected Map<String, String> getParams()
						throws AuthFailureError {
					if(App.instance.user!=null){
						out.put("asign",App.instance.user.resultData.getAuthAsignStr());
						out.put("version","A"+App.getVersionName());
					}
					return out;
				}
				@Override
				public String getUrl() {
					// Volley sends no body with a GET: the parameters go in the query.
					try {
						// getBody form-encodes the parameters in the map's iteration order, so k=v
						// and n=1 give url?k=v&n=1; if encoding fails, the bare url is used.
						return super.getUrl()+"?"+new String(getBody(), getParamsEncoding());
					} catch (Exception e) {
						return super.getUrl();
					}
				}
			};
			request.setRetryPolicy(new DefaultRetryPolicy(3*1000, 1, 1.0f));
			queues.add(request);
			nets.add(request);
			}catch(Exception e){
				BaseBean in=new BaseBean();
				in.isSuccee=false;
				in.errorInfo="";
				in.requestSucceeUrl=out.get("url");
				requester.RequestData(in);
			}
		}
	}
	
	/**
	 * The system property "clientcar.server" (such as "http://127.0.0.1:8080/") points every
	 * request at that server in place of ServerConstants.SERVER_IP. The "//" after it goes: a path
	 * such as "//logout.do" reads as a host name there.
	 */
	public static String serverUrl(String url) {
		String server = System.getProperty("clientcar.server");
		return server == null ? url : url.replace(ServerConstants.SERVER_IP + "/", server).replace(ServerConstants.SERVER_IP, server);
	}

	public static Response.Listener<String> getsucceedListener(final Class<?> classOfT,final Requester requester,final String url) {
		return new Response.Listener<String>() {
			@Override
			public void onResponse(String result) {
				BaseBean in;
				try{
					// Gson yields null for an empty body and throws JsonParseException for
					// malformed JSON; both end in the error listener as a ParseError.
					in=((BaseBean)gson.fromJson(result, classOfT));
				}catch(JsonParseException e){
					in=null;
				}
				if(in==null){
					getErrorListener(requester,url).onErrorResponse(new ParseError());
					return;
				}
				// isSuccee true here means only that transport and parsing worked; the server's
				// errCode is judged later by isSuccee.
				in.errorInfo="";
				in.isSuccee=true;
				in.requestSucceeUrl=url;
				requester.RequestData(in);
			}
		};
	}
	public static Response.ErrorListener getErrorListener(final Requester requester,final String url) {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e("test",error.toString()+"      "+error.getLocalizedMessage());
				BaseBean in=new BaseBean();
				in.isSuccee=false;
				in.errorInfo="";
				in.requestSucceeUrl=url;
				requester.RequestData(in);
			}
		};
	}
	
	/**
	 * One callback for success and failure alike; requestSucceeUrl tells a requester with several
	 * calls in flight which endpoint answered.
	 */
	public interface Requester{
		public void RequestData(BaseBean in);
	}

	
	/**
	 * True only for a non-null bean that arrived and carries errCode "0". A transport failure or a
	 * nonzero code shows a test toast and returns false; null returns false silently.
	 */
	public static boolean isSuccee(BaseBean bean) {
		if(bean!=null){
			if(!bean.isSuccee){
				ToastUtils.showTESTtoast("请求失败  "+bean.errorInfo);
			}else{
				if(!bean.errCode.equals("0")){
					ToastUtils.showTESTtoast(bean.errMsg);
				}else{
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * True as soon as any network reports CONNECTED; needs the context set by init.
	 */
	public static boolean isNetworkAvailable()
     {

        ConnectivityManager connectivity = (ConnectivityManager)context
      .getSystemService(Context.CONNECTIVITY_SERVICE);
         if (connectivity == null)
         {
             return false;
         }
         else
         {

             NetworkInfo[] info = connectivity.getAllNetworkInfo();
             if (info != null)
             {
                 for (int i = 0; i < info.length; i++)
                 {

                     if (info[i].getState() == NetworkInfo.State.CONNECTED)
                     {
                         return true;
                     }
                 }
             }
         }
         return false;
     }
	/**
	 * When offline, the requester is called before post or get returns, with no requestSucceeUrl
	 * set, and no request is created.
	 */
	private static boolean cheackNet(Requester requester) {
		if(!isNetworkAvailable()){
			if(requester!=null){
				BaseBean in=new BaseBean();
				in.isSuccee=false;
				in.errorInfo="当前无网络连接";
				requester.RequestData(in);
			}
			ToastUtils.showToast("当前无网络连接，请设置网络");
			return false;
		}
		return true;
	}
	
}
