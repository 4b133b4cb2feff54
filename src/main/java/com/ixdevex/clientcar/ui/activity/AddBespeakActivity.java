/*
 * Books a maintenance service order. On start it loads the user's cars, the app config and, when
 * one is saved, the user's service advisor. The user picks a service type from a popup list and
 * picks a time and an advisor on other screens; values are passed through the inherited arguments
 * map. Optional photos are uploaded on a background thread, and the Handler resumes the submission
 * once the upload finishes. Every server reply arrives in RequestData, which dispatches on the
 * bean type.
 */
package com.ixdevex.clientcar.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.AddServiceOrderBean;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.GetSaInfoBean;
import com.ixdevex.clientcar.bean.GetSaListBean;
import com.ixdevex.clientcar.bean.GetServiceTypeBean;
import com.ixdevex.clientcar.bean.GetUserCarListBean;
import com.ixdevex.clientcar.bean.UgetConfig;
import com.ixdevex.clientcar.db.UserDB;
import com.ixdevex.clientcar.db.UserDBHelper;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.utils.DialogUtils;
import com.ixdevex.clientcar.utils.ImageUpload;
import com.ixdevex.clientcar.utils.ToastUtils;
import com.ixdevex.clientcar.utils.WeiboDialogUtils;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import it.sephiroth.android.library.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import pictureselector.adapter.GridImageAdapter;
import pictureselector.util.FullyGridLayoutManager;

/**
 * Implements HttpManager.Requester so that each HttpManager.post made here delivers its parsed
 * reply to RequestData.
 */
public class AddBespeakActivity extends BaseActivity implements HttpManager.Requester {

	@Bind(R.id.ib_close)
	ImageButton ibClose;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_car_info)
	TextView tvCarInfo;
	@Bind(R.id.tv_server_type)
	TextView tvServerType;
	@Bind(R.id.ll_select_server_type)
	LinearLayout llSelectServerType;
	@Bind(R.id.tv_server_time)
	TextView tvServerTime;
	@Bind(R.id.ll_select_server_time)
	LinearLayout llSelectServerTime;
	@Bind(R.id.tv_server_perpro)
	TextView tvServerPerpro;
	@Bind(R.id.ll_server_perpro)
	LinearLayout llServerPerpro;
	@Bind(R.id.bu_yuyue)
	Button buYuyue;
	@Bind(R.id.et_bz)
	EditText et_bz;
	@Bind(R.id.recycler)
	RecyclerView recyclerView;
	/**
	 * Service type popup, built on first use and reused on later shows.
	 */
	PopupWindow pop;
	/**
	 * Advisor popup, built on first use and reused on later shows.
	 */
	PopupWindow pop1;
	/**
	 * Chosen time text. It should begin with a yyyy-MM-dd date: dayForWeek parses it, and the
	 * advisor row sends only the part before the first space.
	 */
	String time = "";
	/**
	 * Id of the chosen time slot, sent as amId. It stays null until a value arrives through
	 * arguments.
	 */
	String time_id;
	/**
	 * Comma-free path string returned by the upload and sent as remarkImgs. It stays empty when no
	 * photos were chosen.
	 */
	public String picPath = "";
	/**
	 * Created on the main thread, so the upload thread's message is handled back on the UI thread.
	 * arg1 == 1 means success, and obj then carries the uploaded path string.
	 */
	public Handler handler = new Handler() {// 异步消息处理机制
		public void handleMessage(android.os.Message msg) {
			if (msg.arg1 == 1) {
				picPath = (String) msg.obj;
				addServerOrderFormServer();
			} else {
				// On failure the order is still submitted, with picPath unchanged.
				WeiboDialogUtils.closeDialog(loadingDialog);
				ToastUtils.showToast("图片上传失败");
				addServerOrderFormServer();
			}
			// The button stays enabled when a check refused the order: no reply will close the dialog.
			if (buYuyue.isEnabled())
				WeiboDialogUtils.closeDialog(loadingDialog);
			super.handleMessage(msg);
		}
	};
	/**
	 * carId, saId and serviceTypeId use -1 for "not chosen yet"; addServerOrderFormServer refuses
	 * to submit while any of them is -1.
	 */
	int carId = -1;
	int saId = -1;
	int serviceTypeId = -1;
	/**
	 * Comma-separated weekday numbers on which the advisor is off. They use the same 1 (Monday) to
	 * 7 (Sunday) scale that dayForWeek returns.
	 */
	String offday = "";
	/**
	 * "1" lets the user choose an advisor; any other value locks the advisor row.
	 */
	String isChooseSa = "";
	AlertDialog alertDialog;
	/**
	 * Created only when photos are uploaded, and closed by the handler or by the next server
	 * reply.
	 */
	Dialog loadingDialog;
	private GridImageAdapter adapter;
	/**
	 * Current photo selection. The picker callback replaces it with a new list, and it is handed
	 * back to the picker so earlier picks stay ticked.
	 */
	private List<LocalMedia> selectMedia = new ArrayList<>();
	private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
		@Override
		public void onAddPicClick(int type, int position) {
			// type 0 is the grid's add cell and opens the picker; type 1 deletes the photo at
			// position.
			switch (type) {
                case 0:

                    // The maximum of 5 must match adapter.setSelectMax(5) in initView, or the grid
                    // and the picker would disagree on how many photos fit.
                    FunctionConfig config = new FunctionConfig();
                    config.setType(1);
                    config.setCopyMode(0);
                    config.setCompress(true);
                    config.setEnablePixelCompress(true);
                    config.setEnableQualityCompress(true);
                    config.setMaxSelectNum(5);
                    config.setSelectMode(1);
                    config.setShowCamera(true);
                    config.setEnablePreview(true);
                    config.setEnableCrop(false);
                    config.setPreviewVideo(false);
                    config.setRecordVideoDefinition(1);
                    config.setRecordVideoSecond(60);
                    config.setCropW(0);
                    config.setCropH(0);
                    config.setCheckNumMode(true);
                    config.setCompressQuality(100);
                    config.setImageSpanCount(4);
                    config.setSelectMedia(selectMedia);
                    config.setCompressFlag(2);
                    config.setCompressW(0);
                    config.setCompressH(0);
                    config.setThemeStyle(ContextCompat.getColor(AddBespeakActivity.this, R.color.blue));
                    // init must come before getPictureConfig, because openPhoto uses the config
                    // stored here.
                    PictureConfig.init(config);

                    PictureConfig.getPictureConfig().openPhoto(AddBespeakActivity.this, resultCallback);

                    break;
                case 1:
                    // 删除图片
                    selectMedia.remove(position);
                    // notifyItemRemoved refreshes only the removed cell instead of the whole grid.
                    adapter.notifyItemRemoved(position);
                    break;
			}
		}
	};

	private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
		@Override
		public void onSelectSuccess(List<LocalMedia> resultList) {
			// The selection is replaced as a whole, then the adapter is pointed at the new list
			// and redrawn.
			selectMedia = resultList;
			Log.i("callBack_result", selectMedia.size() + "");
			if (selectMedia != null) {
				adapter.setList(selectMedia);
				adapter.notifyDataSetChanged();
			}
		}
	};

	@Override
	public int getResID() {
		return R.layout.activity_addbespeak;
	}

	@Override
	public void initView() {
		tvTitle.setText("预约保养");
		FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(manager);
		adapter = new GridImageAdapter(this, onAddPicClickListener);
		adapter.setSelectMax(5);
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void initData() {
		getUserCarListFormServer();
		ugetConfigFormServer();
		if (!"0".equals(App.instance.user.resultData.saId))
			getUserSAFormServer();
	}

	public void ugetConfigFormServer() {
		HashMap<String, String> map = new HashMap<>();
		map.put("url", ServerConstants.UGET_CONFIG);
		HttpManager.post(map, UgetConfig.class, this);
	}

	private void getUserCarListFormServer() {
		HashMap<String, String> map = new HashMap<>();
		map.put("url", ServerConstants.GETUSERCARLIST);
		HttpManager.post(map, GetUserCarListBean.class, this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (!TextUtils.isEmpty(arguments.get("time_id")))
			time_id = arguments.get("time_id");
		if (!TextUtils.isEmpty(arguments.get("time"))) {
			time = arguments.get("time");
			tvServerTime.setText(time);
		}
		if (!TextUtils.isEmpty(arguments.get("realname"))) {
			tvServerPerpro.setText(arguments.get("realname"));
		}
		if (!TextUtils.isEmpty(arguments.get("saId"))) {
			saId = Integer.parseInt(arguments.get("saId"));
		}
		if (!TextUtils.isEmpty(arguments.get("offday"))) {
			offday = arguments.get("offday");
		}
		arguments.clear();
	}

	@Override
	public void initListenner() {
	}

	@OnClick({ R.id.ib_close, R.id.ll_select_server_type, R.id.ll_select_server_time, R.id.ll_server_perpro,
			R.id.bu_yuyue })
	public void onClick(View view) {
		switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.ll_select_server_type:
                getSelcectServerTypeFormServer();
                break;
            case R.id.ll_select_server_time:
                arguments.put("offday", offday);
                startActivity(new Intent(this, SelectServerTimeActivity.class));
                break;
            case R.id.ll_server_perpro:
                if (!TextUtils.isEmpty(time)) {
                    arguments.put("time", time.split(" ")[0]);
                }
                arguments.put("saId", saId + "");
                startActivity(new Intent(this, SelectSaListActivity.class));
                break;
            case R.id.bu_yuyue:
                // With photos, the order is sent only after the upload reaches the handler;
                // without photos it is sent at once.
                if (selectMedia.size() > 0)
                    upImagesFromServer();
                else
                    addServerOrderFormServer();
                break;
		}
	}

	/**
	 * Paths are copied into a local list on the UI thread before the worker starts, so the worker
	 * never reads selectMedia. ImageUpload posts its result to handler.
	 */
	private void upImagesFromServer() {
		loadingDialog = WeiboDialogUtils.createLoadingDialog(this, "处理中");
		final List<String> list = new ArrayList<>();
		for (int i = 0; i < selectMedia.size(); i++) {
			list.add(selectMedia.get(i).getPath());
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				new ImageUpload().uploadFiles(ServerConstants.UPLOAD_FILE, list, handler);
			}
		}).start();
	}

	private void getSelcectServerTypeFormServer() {
		HashMap<String, String> map = new HashMap<>();
		map.put("url", ServerConstants.GET_SERVICE_TYPE);
		HttpManager.post(map, GetServiceTypeBean.class, this);
	}

	/**
	 * The checks run in this order: car, then service type, then time, then advisor, and only the
	 * first missing item is reported. For example, offday "6,7" with a Sunday time gives
	 * dayForWeek 7, which matches, so the rest-day toast shows and no request is sent. The button
	 * is disabled before posting and re-enabled when any reply reaches RequestData.
	 */
	private void addServerOrderFormServer() {
		if (carId == -1) {
			ToastUtils.showToast("数据获取失败 请稍后再试");
		} else if (serviceTypeId == -1) {
			ToastUtils.showToast("请选择服务类型");
		} else if (TextUtils.isEmpty(time_id)) {
			ToastUtils.showToast("请选择服务时间");
		} else if (saId == -1) {
			ToastUtils.showToast("请选择服务顾问");
		}else {
			String mWay = "";
			try {
				mWay = dayForWeek(time)+"";
			} catch (Exception e) {
				e.printStackTrace();
			}
			String[] split = offday.split(",");
			for (int i = 0; i < split.length; i++) {
				if(mWay.equals(split[i])){
					ToastUtils.showToast("该服务顾问今天休息，请更换时间或服务顾问");
					return;
				}
			}
			HashMap<String, String> map = new HashMap<>();
			map.put("url", ServerConstants.ADD_SERVICE_ORDER);
			map.put("carId", "" + carId);
			map.put("serviceTypeId", serviceTypeId + "");
			map.put("amId", time_id);
			map.put("saId", saId + "");
			map.put("remark", et_bz.getText().toString());
			map.put("remarkImgs", picPath);
			buYuyue.setEnabled(false);
			HttpManager.post(map, AddServiceOrderBean.class, this);
		}
	}

	/**
	 * Maps Calendar.DAY_OF_WEEK (Sunday = 1 … Saturday = 7) onto Monday = 1 … Sunday = 7. For
	 * example, Sunday 1 becomes 7 and Wednesday 4 becomes 3. The format parses only the leading
	 * date, so trailing text in pTime is ignored, and text that does not start with a date throws.
	 */
	public int dayForWeek(String pTime) throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		c.setTime(format.parse(pTime));
		int dayForWeek = 0;
		if (c.get(Calendar.DAY_OF_WEEK) == 1) {
			dayForWeek = 7;
		} else {
			dayForWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
		}
		return dayForWeek;
	}

	/**
	 * Its GetSaListBean reply is shown through showPeopleSelect.
	 */
	private void getSaListFormServer() {
		HashMap<String, String> map = new HashMap<>();
		map.put("url", ServerConstants.GET_SA_LIST);
		HttpManager.post(map, GetSaListBean.class, this);
	}

	/**
	 * Looks up the remembered advisor. The reply fills offday, saId and the advisor name.
	 */
	private void getUserSAFormServer() {
		HashMap<String, String> map = new HashMap<>();
		map.put("url", ServerConstants.GET_SA_INFO);
		map.put("id", App.instance.user.resultData.saId + "");
		HttpManager.post(map, GetSaInfoBean.class, this);
	}

	/**
	 * The first call builds the popup around resultData. Later calls only show it again, so its
	 * rows and click handling keep the list from the first call.
	 */
	private void showPeopleSelect(List<GetSaListBean.ResultDataBean> resultData) {
		if (pop1 == null) {
			View inflate = View.inflate(this, R.layout.dialog_people_selct, null);
			ListView viewById = (ListView) inflate.findViewById(R.id.lv_server_people);
			viewById.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
					tvServerPerpro.setText(resultData.get(i).realname);
					// The advisor id arrives as a string; parseInt throws if it is not numeric.
					saId = Integer.parseInt(resultData.get(i).id);
					pop1.dismiss();
				}
			});
			viewById.setAdapter(new BaseAdapter() {
				@Override
				public int getCount() {
					return resultData.size();
				}

				@Override
				public Object getItem(int i) {
					return null;
				}

				@Override
				public long getItemId(int i) {
					return 0;
				}

				@Override
				public View getView(int i, View view, ViewGroup viewGroup) {
					View itemView = View.inflate(AddBespeakActivity.this, R.layout.item_gw_people, null);
					ImageView iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
					TextView tv_gw_name = (TextView) itemView.findViewById(R.id.tv_gw_name);
					TextView tv_server_number = (TextView) itemView.findViewById(R.id.tv_server_number);
					// An avatar is loaded only when a URL is present, so rows without one keep the
					// layout's default image.
					if (!TextUtils.isEmpty(resultData.get(i).avatar)) {
						Picasso.with(AddBespeakActivity.this).load(resultData.get(i).avatar).skipMemoryCache()
								.into(iv_head);
					}
					tv_gw_name.setText(resultData.get(i).realname);
					tv_server_number.setText("已服务" + resultData.get(i).serviceNum + "次");
					return itemView;
				}
			});
			// A background drawable together with setOutsideTouchable lets a tap outside close the
			// popup. The dismiss listener then clears the dimming.
			pop1 = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, false);
			ColorDrawable dw = new ColorDrawable(0xB0000000);// 背景透明
			pop1.setBackgroundDrawable(dw);
			pop1.setOutsideTouchable(true);
			pop1.setFocusable(true);
			pop1.setAnimationStyle(R.style.mypopwindow_anim_style);
			pop1.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					backgroundAlpha(1f);
				}
			});
			// The window is dimmed to 0.6 while the popup is up, and onDismiss restores it to 1.
			backgroundAlpha(0.6f);
			pop1.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
		} else {
			backgroundAlpha(0.6f);
			pop1.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
		}

	}

	/**
	 * Same build-once pattern as showPeopleSelect. It is called on each successful service-type
	 * reply, and each tap on the type row asks the server again.
	 */
	private void showSelectServerType(List<GetServiceTypeBean.ResultDataBean> resultData) {
		if (pop == null) {
			View inflate = View.inflate(this, R.layout.dialog_server_selct, null);
			ListView viewById = (ListView) inflate.findViewById(R.id.lv_lv);
			viewById.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
					tvServerType.setText(resultData.get(i).name);
					serviceTypeId = Integer.parseInt(resultData.get(i).id);
					pop.dismiss();
				}
			});
			viewById.setAdapter(new BaseAdapter() {
				@Override
				public int getCount() {
					return resultData.size();
				}

				@Override
				public Object getItem(int i) {
					return null;
				}

				@Override
				public long getItemId(int i) {
					return 0;
				}

				@Override
				public View getView(int i, View view, ViewGroup viewGroup) {
					View itemView = View.inflate(AddBespeakActivity.this, R.layout.item_server_type, null);
					TextView tv = (TextView) itemView.findViewById(R.id.tv1);
					tv.setText(resultData.get(i).name);
					return itemView;
				}
			});
			pop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, false);
			ColorDrawable dw = new ColorDrawable(0xB0000000);// 背景透明
			pop.setBackgroundDrawable(dw);
			pop.setOutsideTouchable(true);
			pop.setFocusable(true);
			pop.setAnimationStyle(R.style.mypopwindow_anim_style);
			pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					backgroundAlpha(1f);
				}
			});
			backgroundAlpha(0.6f);
			pop.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
		} else {
			backgroundAlpha(0.6f);
			pop.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
		}

	}

	/**
	 * Changes the alpha of the whole activity window, which dims the screen behind a popup.
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		getWindow().setAttributes(lp);
	}

	@Override
	public void RequestData(BaseBean in) {
		buYuyue.setEnabled(true);
		WeiboDialogUtils.closeDialog(loadingDialog);
		if (HttpManager.isSuccee(in)) {
			if (in instanceof GetSaListBean) {
				GetSaListBean bean = (GetSaListBean) in;
				if (bean != null && bean.resultData != null) {
					showPeopleSelect(bean.resultData);
				} else {
					ToastUtils.showToast("服务顾问列表获取失败");
				}
			} else if (in instanceof GetUserCarListBean) {
				GetUserCarListBean bean = (GetUserCarListBean) in;
				// Only the first car in the list is booked.
				if (bean.resultData != null && bean.resultData.size() > 0) {
					List<GetUserCarListBean.ResultDataBean> resultData = bean.resultData;
					tvCarInfo.setText(resultData.get(0).carBrand + resultData.get(0).carModel);
					carId = Integer.parseInt(resultData.get(0).id);
				} else {
					// With no car on file, the dialog's two buttons either close this screen or
					// send the user to SelectCarActivity.
					alertDialog = DialogUtils.showNoCarInfoDiaLog(this, new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							alertDialog.cancel();
							finish();
						}
					}, new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							alertDialog.cancel();
							startActivity(new Intent(AddBespeakActivity.this, SelectCarActivity.class));
							finish();
						}
					});
				}
			} else if (in instanceof GetServiceTypeBean) {
				GetServiceTypeBean bean = (GetServiceTypeBean) in;
				List<GetServiceTypeBean.ResultDataBean> resultData = bean.resultData;
				showSelectServerType(resultData);
			} else if (in instanceof AddServiceOrderBean) {
				// Stores the booked advisor as the user's saId and saves the user record, so the
				// next booking preloads this advisor through getUserSAFormServer. The new order id
				// reaches BespokeOkActivity through arguments.
				App.instance.user.resultData.saId = saId + "";
				new UserDBHelper(new UserDB(this)).saveOrUpdate(App.instance.user);
				AddServiceOrderBean bean = (AddServiceOrderBean) in;
				if (bean != null && bean.resultData != null) {
					arguments.put("orderId", bean.resultData.id);
				}
				startActivity(new Intent(this, BespokeOkActivity.class));
				finish();
			} else if (in instanceof GetSaInfoBean) {
				GetSaInfoBean bean = (GetSaInfoBean) in;
				offday = bean.resultData.offday;
				saId = Integer.parseInt(bean.resultData.id);
				tvServerPerpro.setText(bean.resultData.realname);
			} else if (in instanceof UgetConfig) {
				UgetConfig bean = (UgetConfig) in;
				isChooseSa = bean.resultData.isChooseSa;
				// When advisor choice is off, the row ignores taps and its compound drawables are
				// removed.
				if ("1".equals(isChooseSa)) {
					llServerPerpro.setEnabled(true);
				} else {
					llServerPerpro.setEnabled(false);
					tvServerPerpro.setCompoundDrawables(null, null, null, null);
				}
			}
		}
	}
}
