package com.ixdevex.clientcar.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Navigation to the shop of a booking: opens the map at the shop and, while the booking is open,
 * reports the user's position for that order to the server with every location fix, so the shop
 * can see the car coming. The order screens stop it (mlocationClient.stopLocation()) once the
 * order has moved on.
 */
public class GetLocationCarTimeUtils implements AMapLocationListener, HttpManager.Requester {

    private static GetLocationCarTimeUtils instance;

    /** The order whose position is reported. */
    public String id;
    public AMapLocationClient mlocationClient;
    private final Context context;
    private String appointmentTime;

    private GetLocationCarTimeUtils(Context context) {
        this.context = context;
    }

    public static synchronized GetLocationCarTimeUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GetLocationCarTimeUtils(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * shopCoordinate is "lat,lng"; state and appointmentTime ("yyyy-MM-dd HH:mm-HH:mm") are the
     * order's: only a booked order ("1") whose time slot has not ended is tracked.
     */
    public void startLocation(String shopCoordinate, String orderId, String state, String appointmentTime) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + shopCoordinate + "?q=" + shopCoordinate))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            ToastUtils.showToast("未找到地图应用");
        }
        if (!"1".equals(state) || isOver(appointmentTime)) {
            return;
        }
        id = orderId;
        this.appointmentTime = appointmentTime;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(context);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setInterval(60 * 1000);
            mlocationClient.setLocationOption(option);
            mlocationClient.setLocationListener(this);
        }
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return;
        }
        if (isOver(appointmentTime)) {
            mlocationClient.stopLocation();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.SET_POSTION);
        map.put("orderId", id);
        map.put("position", location.getLatitude() + "," + location.getLongitude());
        HttpManager.post(map, BaseBean.class, this);
    }

    @Override
    public void RequestData(BaseBean in) {
    }

    /** Whether the end of the time slot "yyyy-MM-dd HH:mm-HH:mm" has passed; false when it can't be read. */
    private static boolean isOver(String appointmentTime) {
        try {
            String[] parts = appointmentTime.split(" ");
            String[] times = parts[1].split("-");
            Date end = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(parts[0] + " " + times[times.length - 1]);
            return new Date().after(end);
        } catch (ParseException | RuntimeException e) {
            return false;
        }
    }
}
