/*
 * Screen for sending a roadside request made of car model, plate number, address, coordinate, a
 * remark and up to five photos. On start-up it fills the user's name and login from
 * App.instance.user and sends two requests. The first prefills the car fields from the user's
 * first car, and the second stores a service phone for the call dialog. It also starts AMap
 * location, which fills the address and a "lat,lng" coordinate; an address and coordinate found in
 * the arguments map in onStart overwrite both. When photos are chosen, submitting first uploads
 * them on a worker thread, whose result comes back through handler into addRoadFormServer. Every
 * server reply arrives in RequestData and is told apart by its bean class.
 */
package com.ixdevex.clientcar.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.AddRoadSideBean;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.GetMyShopInfoBean;
import com.ixdevex.clientcar.bean.GetUserCarListBean;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.utils.DialogUtils;
import com.ixdevex.clientcar.utils.ImageUpload;
import com.ixdevex.clientcar.utils.ToastUtils;
import com.ixdevex.clientcar.utils.WeiboDialogUtils;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pictureselector.adapter.GridImageAdapter;
import pictureselector.util.FullyGridLayoutManager;

public class AddOnlineActivity extends BaseActivity implements HttpManager.Requester, AMapLocationListener {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.iv_location)
    ImageView iv_location;
    @Bind(R.id.tv_edit)
    TextView tv_edit;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    EditText etAddress;
    @Bind(R.id.et_input)
    EditText etInput;
    @Bind(R.id.et_car_type)
    EditText et_car_type;
    @Bind(R.id.et_car_number)
    EditText et_car_number;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.bu_sub)
    Button buSub;
    @Bind(R.id.v_top)
    View v_top;


    /**
     * Receives the upload result from the ImageUpload thread. arg1 == 1 means success and obj
     * holds the path string. On any other value the loading dialog closes and a failure toast
     * shows, but the submit still goes ahead with picPath unchanged.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1) {
                picPath = (String) msg.obj;
                addRoadFormServer();
            } else {
                WeiboDialogUtils.closeDialog(loadingDialog);
                ToastUtils.showToast("图片上传失败");
                addRoadFormServer();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Sent as remarkImgs; it stays empty unless an upload has succeeded.
     */
    public String picPath = "";

    @Override
    public int getResID() {
        // The translucent status flag is added before the layout is returned for inflation, so
        // content starts under the status bar. initView then sizes v_top to the status bar height
        // to fill that space.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        return R.layout.activity_add_online;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        v_top.setLayoutParams(lp);


        tvTitle.setText("在线救援");
        // Four-column photo grid. The adapter's limit of 5 matches the picker's max select count.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(5);
        recycler.setAdapter(adapter);

        // Requires a user with resultData to be set on App.instance before this screen opens.
        tvName.setText(App.instance.user.resultData.realName);
        tvPhone.setText(App.instance.user.resultData.loginName);
    }

    /**
     * 选择地址回调
     */
    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, including a return from another screen. A non-empty address
        // replaces both the address field and coordinate. The map is cleared afterwards so the
        // same values are not applied again on the next start.
        if (!TextUtils.isEmpty(arguments.get("address"))) {
            etAddress.setText(arguments.get("address"));
            coordinate = arguments.get("coordinate");
        }
        arguments.clear();
    }

    /**
     * 获取车辆信息
     */
    private void getUserCarListFormServer() {
        // The "url" entry selects the endpoint. The reply is delivered to RequestData, since this
        // activity is passed as the Requester.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("url", ServerConstants.GETUSERCARLIST);
        HttpManager.post(map, GetUserCarListBean.class, this);
    }

    /**
     * 获取电话信息
     */
    private void getShopInfoFormServer() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("url", ServerConstants.GET_SHOP_INFO);
        HttpManager.post(map, GetMyShopInfoBean.class, this);
    }

    @Override
    public void initData() {
        // Both requests and the location run at the same time, and their replies may arrive in any
        // order.
        getUserCarListFormServer();
        getShopInfoFormServer();
        startLocation();
    }

    /**
     * The client uses the application context and reports every 60 seconds until onLocationChanged
     * stops it after a good fix.
     */
    private void startLocation() {
        //初始化定位
        mlocationClient = new AMapLocationClient(App.instance);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(60 * 1000);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }


    @Override
    public void initListenner() {

    }

    /**
     * Either empty or "latitude,longitude", set by a location fix or by the arguments read in
     * onStart.
     */
    String coordinate = "";


    @OnClick({R.id.bu_sub, R.id.iv_call, R.id.ib_close, R.id.tv_edit, R.id.iv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.iv_call:
                // The returned dialog is stored in alertDialog so both button listeners can cancel
                // it later.
                alertDialog = DialogUtils.showCallDiaLog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // phone stays empty until the shop info reply arrives. An exception from
                        // starting the call shows a toast, and the dialog still closes.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            ToastUtils.showToast("拨打电话失败");
                        }
                        alertDialog.cancel();
                    }
                }, phone);
                break;
            case R.id.iv_location:
                startActivity(new Intent(this, MapLocationActivity.class));
                break;
            case R.id.tv_edit:
                startActivity(new Intent(this, JyjlListActivity.class));
                break;
            case R.id.bu_sub:
                // With photos, the submit waits for the upload to call back through handler;
                // without photos, it goes straight to validation and the request.
                if (selectMedia.size() > 0) {
                    upImagesFromServer();
                } else {
                    addRoadFormServer();
                }
                break;
        }
    }

    /**
     * The paths are copied into a new list on the UI thread before the worker starts, so the
     * worker never reads selectMedia.
     */
    private void upImagesFromServer() {
        loadingDialog = WeiboDialogUtils.createLoadingDialog(this, "处理中");
        final List<String> list = new ArrayList<String>();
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

    String phone = "";

    private void addRoadFormServer() {
        // Disabling the button first blocks a second tap while a request is pending. Each
        // validation failure re-enables it, and RequestData re-enables it on any reply.
        buSub.setEnabled(false);
        // Fields are checked in the order car model, plate, address, and only the first empty one
        // is reported. When photos were chosen, they have already been uploaded by the time this
        // check runs.
        if (TextUtils.isEmpty(et_car_type.getText().toString())) {
            buSub.setEnabled(true);
            WeiboDialogUtils.closeDialog(loadingDialog);
            ToastUtils.showToast("请输入车型");
        } else if (TextUtils.isEmpty(et_car_number.getText().toString())) {
            buSub.setEnabled(true);
            WeiboDialogUtils.closeDialog(loadingDialog);
            ToastUtils.showToast("请输入车牌号");
        } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
            buSub.setEnabled(true);
            WeiboDialogUtils.closeDialog(loadingDialog);
            ToastUtils.showToast("请输入救援地址");
        } else {
            // Remark, coordinate and remarkImgs may be empty strings; only the three checked
            // fields are required.
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("url", ServerConstants.ADD_ROAD_SIDE);
            map.put("address", etAddress.getText().toString());
            map.put("coordinate", coordinate);
            map.put("remark", etInput.getText().toString());
            map.put("remarkImgs", picPath);
            map.put("carModel", et_car_type.getText().toString());
            map.put("carNumber", et_car_number.getText().toString());
            HttpManager.post(map, AddRoadSideBean.class, this);
        }
    }

    /**
     * Every reply, whatever its type, re-enables submit and closes the loading dialog. Replies
     * that fail HttpManager.isSuccee change nothing else.
     */
    @Override
    public void RequestData(BaseBean in) {
        buSub.setEnabled(true);
        WeiboDialogUtils.closeDialog(loadingDialog);
        if (HttpManager.isSuccee(in)) {
            if (in instanceof AddRoadSideBean) {
                finish();
            } else if (in instanceof GetUserCarListBean) {
                GetUserCarListBean bean = (GetUserCarListBean) in;
                // Only the first car of a non-empty list is used; an empty or null list leaves the
                // fields as typed.
                if (bean.resultData != null && bean.resultData.size() > 0) {
                    et_car_type.setText(bean.resultData.get(0).carModel);
                    et_car_number.setText(bean.resultData.get(0).carNumber);
                }
            } else if (in instanceof GetMyShopInfoBean) {
                GetMyShopInfoBean bean = (GetMyShopInfoBean) in;
                // Assumes resultData is present on a successful shop reply. Until this runs, the
                // call dialog receives an empty phone.
                phone = bean.resultData.roadsideServicePhone;
            }
        }
    }

    Dialog loadingDialog, alertDialog;

    private GridImageAdapter adapter;

    /**
     * Holds the picked photos. The picker result replaces this reference, and its size decides
     * whether submit uploads first.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            // The adapter reports type 0 for the add cell and type 1 for removing the item at
            // position.
            switch (type) {
                case 0:
                    FunctionConfig config = new FunctionConfig();

                    config.setType(1);
                    config.setCopyMode(0);
                    config.setCompress(true);
                    config.setEnablePixelCompress(true);
                    config.setEnableQualityCompress(true);

                    // Set to match the adapter's limit of 5.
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
                    // The current selection is handed to the picker config.
                    config.setSelectMedia(selectMedia);
                    config.setCompressFlag(2);
                    config.setCompressW(0);
                    config.setCompressH(0);
                    config.setThemeStyle(ContextCompat.getColor(AddOnlineActivity.this, R.color.blue));
                    PictureConfig.init(config);

                    // 先初始化参数配置，在启动相册
                    PictureConfig.getPictureConfig().openPhoto(AddOnlineActivity.this, resultCallback);
                    break;
                case 1:
                    // 删除图片
                    selectMedia.remove(position);
                    adapter.notifyItemRemoved(position);
                    break;
            }
        }
    };

    //    返回结果
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // The picked list becomes the new selection and is given to the adapter before a full
            // refresh.
            selectMedia = resultList;
            Log.i("callBack_result", selectMedia.size() + "");
            if (selectMedia != null) {
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The location client is created in initData and must be destroyed here so updates stop
        // with the screen.
        mlocationClient.onDestroy();
        super.onDestroy();
    }

    //声明AMapLocationClient类对象
    AMapLocationClient mlocationClient;

    /*
    * 定位监听
    * */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The first good fix stops updates. A failed fix leaves the client running and shows only
        // as the address field's hint, so a typed address stays and an empty one is still refused.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                //停止定位
                mlocationClient.stopLocation();
                etAddress.setText(aMapLocation.getAddress());
                // For example, latitude 31.23 and longitude 121.47 give "31.23,121.47".
                coordinate = aMapLocation.getLatitude() + "," + aMapLocation.getLongitude();
            } else {
                etAddress.setHint("定位失败");
                ToastUtils.showToast("获取定位信息失败，请稍后再试");
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }
}
