/*
 * Shows the account page: the user's name, two counters, the avatar, the first registered car and
 * the assigned service advisor, plus shortcuts that open other screens. onStart fills the header
 * from App.instance.user or from a logged-out state, then fires car-list and advisor requests
 * gated by the isCar and isServer flags. initData asks for fresh user info, and a pull refresh
 * repeats all three requests. Every request is posted through HttpManager with this fragment as
 * requester. RequestData sorts the replies by bean type and updates the views, App.instance.user,
 * the local user database and MainActivity. All clicks go through one onClick, which sends
 * logged-out users to UserActivity.
 */
package com.ixdevex.clientcar.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.DelCarBean;
import com.ixdevex.clientcar.bean.GetSaInfoBean;
import com.ixdevex.clientcar.bean.GetUserCarListBean;
import com.ixdevex.clientcar.bean.GetUserInfoBean;
import com.ixdevex.clientcar.bean.SignBean;
import com.ixdevex.clientcar.db.UserDB;
import com.ixdevex.clientcar.db.UserDBHelper;
import com.ixdevex.clientcar.ui.BaseFragment;
import com.ixdevex.clientcar.ui.activity.CardDiscountActivity;
import com.ixdevex.clientcar.ui.activity.ExerciseActivity;
import com.ixdevex.clientcar.ui.activity.FeedBackActivity;
import com.ixdevex.clientcar.ui.activity.FwGwDetalActivity;
import com.ixdevex.clientcar.ui.activity.GrzlActivity;
import com.ixdevex.clientcar.ui.activity.IntegralMxActivty;
import com.ixdevex.clientcar.ui.activity.MainActivity;
import com.ixdevex.clientcar.ui.activity.MyBespokeActivity;
import com.ixdevex.clientcar.ui.activity.MyMessageActivity;
import com.ixdevex.clientcar.ui.activity.SelectCarActivity;
import com.ixdevex.clientcar.ui.activity.UserActivity;
import com.ixdevex.clientcar.utils.DialogUtils;
import com.ixdevex.clientcar.utils.ToastUtils;
import com.ixdevex.clientcar.view.RoundImageView;
import com.ixdevex.clientcar.view.StarView;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.HashMap;

/**
 * Because this fragment is the HttpManager.Requester passed to each post, replies to those
 * requests come back through RequestData.
 */
public class PropertyFragment extends BaseFragment implements HttpManager.Requester {
    /**
     * These fields are filled by PropertyFragment$$ViewBinder.bind and nulled by its unbind.
     * Outside that window they hold null.
     */
    @Bind(R.id.iv_sx)
    ImageView ivSx;
    @Bind(R.id.tv_tx_desc)
    TextView tvTxDesc;
    @Bind(R.id.tv_cj_num)
    TextView tvCjNum;
    @Bind(R.id.tv_inte_jf)
    TextView tvInteJf;
    @Bind(R.id.tv_hd)
    TextView tvHd;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.tv_yjfk)
    TextView tvYjfk;
    @Bind(R.id.iv_car_logo)
    ImageView ivCarLogo;
    @Bind(R.id.tv_car_name)
    TextView tvCarName;
    @Bind(R.id.iv_gw_logo)
    ImageView ivGwLogo;
    @Bind(R.id.tv_gw_name)
    TextView tvGwName;
    @Bind(R.id.ll_addcar_scusss)
    LinearLayout ll_addcar_scusss;
    @Bind(R.id.ll_addcar)
    LinearLayout ll_addcar;
    @Bind(R.id.ll_mycar)
    LinearLayout ll_mycar;
    @Bind(R.id.ll_mygw)
    LinearLayout ll_mygw;
    @Bind(R.id.iv_delete_car)
    ImageView iv_delete_car;
    @Bind(R.id.tv_car_type)
    TextView tv_car_type;
    @Bind(R.id.tv_pf)
    TextView tv_pf;
    @Bind(R.id.sv)
    StarView sv;
    @Bind(R.id.rim)
    RoundImageView cvImg;
    /**
     * The dialogs are kept in fields so that their own button listeners can cancel them. Each
     * field is assigned from the show call before any button can be pressed.
     */
    AlertDialog alertDialog, deleteDialog;
    @Bind(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * carBrand and carModel are static, so the latest first-car values can be read without a
     * fragment instance. They start empty and are overwritten only by a non-empty car list.
     */
    public static String carBrand="";
    public static  String carModel="";
   /**
    * isDisplay is static and shared by all instances. Once the avatar has been loaded it stays
    * true until initView or a pull refresh resets it, so onStart does not reload the image every
    * time.
    */
   public static boolean isDisplay=false;
    /**
     * onStart sends the car-list request only while isCar is false, and the advisor request only
     * while isServer is false. isServer becomes true after an advisor reply with data. onClick and
     * RequestData reset isCar so that the next onStart fetches the list again.
     */
    public boolean isCar = false;
    public boolean isServer = false;

    @Override
    public int getResID() {
        return R.layout.fragment_property;
    }

    @Override
    public void initView() {
        srlRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Resetting the flag here makes the first onStart after the view is built load the avatar
        // again.
        isDisplay=false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is the logged-in test used throughout: both App.instance.user and its resultData
        // must be non-null. Concatenating with "" turns any value into text, and a null value
        // shows as null.
        if (App.instance.user != null && App.instance.user.resultData != null) {
            tvTxDesc.setText(App.instance.user.resultData.loginName + "");
            tvCjNum.setText(App.instance.user.resultData.packerNum + "");
            tvInteJf.setText(App.instance.user.resultData.integral + "");
            if (!TextUtils.isEmpty(App.instance.user.resultData.avatar)) {
                // Picasso loads the avatar only while isDisplay is false, showing bg3 until the
                // load finishes. Later starts keep the image already in cvImg.
                if(!isDisplay) {
                    Picasso.with(getContext()).load(App.instance.user.resultData.avatar).placeholder(R.mipmap.bg3).into(cvImg);
                }
              isDisplay=true;
            } else {
                // With no avatar URL, the bundled bg3 image is shown directly.
                cvImg.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.bg3));
            }
        } else {
            // Logged out: show the add-car entry, zero counts and the default avatar, and hide the
            // car and advisor panels. Passing all nulls clears the car on MainActivity.
            ll_addcar.setVisibility(View.VISIBLE);
            tvTxDesc.setText("请点击头像登录");
            tvCjNum.setText("0");
            tvInteJf.setText("0");
            cvImg.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.bg3));

            ll_mycar.setVisibility(View.GONE);
            ll_mygw.setVisibility(View.GONE);
            ((MainActivity) getActivity()).upDateFormHomeFragment(null, null, null, null, null);
        }
        // The requests below run only when the user is logged in and the matching flag is false.
        // Their results arrive later in RequestData, which fills the panels.
        if (App.instance.user != null && App.instance.user.resultData != null) {
            if (!isCar) {
                getUserCarListFormServer();
            }
        }
        if (App.instance.user != null && App.instance.user.resultData != null) {
            if (!isServer) {
                getUserSAFormServer();
            }
        }
    }

    /**
     * parseInt runs before anything is sent, so a saId that is not a decimal integer throws
     * NumberFormatException. A saId of zero sends nothing, which leaves ll_mygw as it was.
     */
    private void getUserSAFormServer() {
        // 获取服务顾问
        if (Integer.parseInt(App.instance.user.resultData.saId) != 0) {
            HashMap<String, String> map = new HashMap<>();
            // The url entry selects the endpoint. The bean class passed to post is the type that
            // the instanceof checks in RequestData expect for this reply.
            map.put("url", ServerConstants.GET_SA_INFO);
            map.put("id", App.instance.user.resultData.saId + "");
            HttpManager.post(map, GetSaInfoBean.class, this);
        }
    }

    @Override
    public void initData() {
        // Only user info is requested here. The car list and the advisor are requested from
        // onStart.
        if (App.instance.user != null && App.instance.user.resultData != null) {
            getUserInfoFormServer();
        }

    }

    private void getUserCarListFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.GETUSERCARLIST);
        HttpManager.post(map, GetUserCarListBean.class, this);

    }

    private void getUserInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.GET_USER_INFO);
        HttpManager.post(map, GetUserInfoBean.class, this);
    }

    @Override
    public void initListenner() {
        /**
         * 下拉刷新
         */
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When logged out, the spinner is stopped at once, because no request is sent and
                // RequestData, which normally stops it, will not run.
                if (App.instance.user == null || App.instance.user.resultData == null) {
                    srlRefresh.setRefreshing(false);
                    return;
                }
                // Clearing the flags also lets the next onStart fetch again and lets the avatar
                // reload. All three requests go out, and the first reply to arrive stops the
                // spinner.
                isCar = false;
                isServer = false;
                isDisplay=false;
                getUserSAFormServer();
                getUserCarListFormServer();
                getUserInfoFormServer();
            }
        });

    }

    /**
     * car holds the first entry of the last car-list reply. ll_mycar passes its details on, and
     * deleteCarFormServer needs its id. It is null before any list arrives and after a delete.
     */
    GetUserCarListBean.ResultDataBean car;

    @OnClick({R.id.tv_server, R.id.tv_pay, R.id.tv_comment, R.id.ll_mycar, R.id.tv_hd, R.id.iv_sx,
              R.id.rim, R.id.ll_card, R.id.ll_integral, R.id.tv_message, R.id.tv_yjfk
            , R.id.iv_delete_car, R.id.ll_addcar, R.id.ll_mygw, R.id.ll_all_yy, R.id.tv_cj_num, R.id.tv_inte_jf})
    public void onClick(View view) {
        // Most cases follow one rule: a logged-in user opens the target screen, otherwise
        // UserActivity opens. Before MyBespokeActivity starts, orderType is set to 0 for
        // ll_all_yy, 1 for tv_server, 2 for tv_pay and 3 for tv_comment.
        switch (view.getId()) {
            case R.id.tv_pay:
                if (App.instance.user != null && App.instance.user.resultData != null) {
                    arguments.put("orderType", "2");
                    startActivity(new Intent(getActivity(), MyBespokeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }

                break;
            case R.id.tv_comment:
                if (App.instance.user != null && App.instance.user.resultData != null) {
                    arguments.put("orderType", "3");
                    startActivity(new Intent(getActivity(), MyBespokeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }
                break;
            case R.id.ll_mycar:
                if (App.instance.user != null && App.instance.user.resultData != null) {
                    // Opening the car screen puts -1 under the key SelectCarActivity and, when a
                    // car is known, its fields as strings. isCar is reset so the list is fetched
                    // again when this fragment starts after the user returns.
                    arguments.put("SelectCarActivity", "-1");
                    if (car != null) {
                        arguments.put("carBrand", car.carBrand);
                        arguments.put("carModel", car.carModel);
                        arguments.put("carNumber", car.carNumber);
                        arguments.put("carRoadtime", car.carRoadtime);
                        arguments.put("carMileage", car.carMileage + "");
                        arguments.put("id", car.id + "");
                    }
                    startActivity(new Intent(getActivity(), SelectCarActivity.class));
                    isCar = false;
                } else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }

                break;
            case R.id.tv_hd:
                if (App.instance.user != null && App.instance.user.resultData != null) {
                    startActivity(new Intent(getActivity(), ExerciseActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }
                break;
            case R.id.iv_sx:
                if (App.instance.user != null && App.instance.user.resultData != null) {
                    getSignFormServer();
                } else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }
                break;
            case R.id.rim:
                if (App.instance.user != null && App.instance.user.resultData != null) {
                    startActivity(new Intent(getActivity(), GrzlActivity.class));
                } else {

                    startActivity(new Intent(getActivity(), UserActivity.class));
                }

                break;
            // tv_cj_num falls through to ll_card, so both open CardDiscountActivity. tv_inte_jf
            // and ll_integral are paired the same way.
            case R.id.tv_cj_num:
            case R.id.ll_card:
                if (App.instance.user != null && App.instance.user.resultData != null) {
                    startActivity(new Intent(getActivity(), CardDiscountActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }


                break;
            case R.id.tv_inte_jf:
            case R.id.ll_integral:
                if (App.instance.user != null && App.instance.user.resultData != null) {
                    startActivity(new Intent(getActivity(), IntegralMxActivty.class));
                } else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }


                break;
            case R.id.tv_message:
                if (App.instance.user != null && App.instance.user.resultData != null) {
                    startActivity(new Intent(getActivity(), MyMessageActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }

                break;
            case R.id.tv_yjfk:
                if (App.instance.user != null && App.instance.user.resultData != null) {
                    startActivity(new Intent(getActivity(), FeedBackActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }

                break;
            case R.id.ll_addcar:
                if (App.instance.user != null && App.instance.user.resultData != null) {
                    startActivity(new Intent(getActivity(), SelectCarActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }

                break;
            case R.id.iv_delete_car:
                // Unlike the other cases, this one shows the confirm dialog without a login test.
                // Confirming calls deleteCarFormServer, which shows a toast instead of sending
                // when car is null.
                deleteDialog = DialogUtils.showDeleteCarDiaLog(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // deleteDialog is read only when a button is clicked, and by then it holds
                        // the dialog returned by showDeleteCarDiaLog.
                        deleteDialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteCarFormServer();
                        deleteDialog.cancel();
                    }
                });

                break;
            case R.id.ll_mygw:
                if (App.instance.user != null && App.instance.user.resultData != null) {
                    startActivity(new Intent(getActivity(), FwGwDetalActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }

                break;
            case R.id.ll_all_yy:
                if (App.instance.user != null && App.instance.user.resultData != null) {
                    arguments.put("orderType", "0");
                    startActivity(new Intent(getActivity(), MyBespokeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }

                break;
            case R.id.tv_server:
                if (App.instance.user != null && App.instance.user.resultData != null) {
                    arguments.put("orderType", "1");
                    startActivity(new Intent(getActivity(), MyBespokeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }

                break;
        }
    }

    private void deleteCarFormServer() {
        // Sends car.id as carId. The reply lands in the DelCarBean branch of RequestData, which
        // clears car and swaps the panels.
        if (car != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("url", ServerConstants.DEL_CAR);
            map.put("carId", car.id + "");
            HttpManager.post(map, DelCarBean.class, this);
        } else {
            ToastUtils.showToast("系统错误");
        }

    }

    private void getSignFormServer() {
        // The SignBean reply carries the reward that RequestData adds to the integral.
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.SIGN);
        HttpManager.post(map, SignBean.class, this);
    }

    @Override
    public void RequestData(BaseBean in) {
        // The spinner stops on every reply, even a failed one, before isSuccee decides whether any
        // branch runs. The branches are separate ifs chosen by the reply's runtime type, so each
        // reply updates only its own part of the page.
        srlRefresh.setRefreshing(false);
        if (HttpManager.isSuccee(in)) {
            if (in instanceof GetUserInfoBean) {   //用户信息
                // The merged user is stored both in App.instance and in the local database, so
                // later starts see the new name and counts.
                App.instance.user.updateUserInfo((GetUserInfoBean) in);
                new UserDBHelper(new UserDB(getActivity())).saveOrUpdate(App.instance.user);
                tvTxDesc.setText(App.instance.user.resultData.loginName + "");
                tvCjNum.setText(App.instance.user.resultData.packerNum + "");
                tvInteJf.setText(App.instance.user.resultData.integral + "");
            }
            if (in instanceof GetUserCarListBean) {
                GetUserCarListBean bean = (GetUserCarListBean) in;
                // Only the first car is shown. An empty or null list leaves ll_addcar and ll_mycar
                // as they are and tells MainActivity there is no car.
                if (bean.resultData != null && bean.resultData.size() > 0) {
                    ll_addcar.setVisibility(View.GONE);
                    ll_mycar.setVisibility(View.VISIBLE);
                    tv_car_type.setText("汽车车型：" + bean.resultData.get(0).carModel);
                    carBrand=bean.resultData.get(0).carBrand;
                    carModel=bean.resultData.get(0).carModel;
                    tvCarName.setText("汽车品牌：" + carBrand);
                    car = bean.resultData.get(0);
                    // An empty brand picture URL leaves whatever ivCarLogo showed before.
                    if (!TextUtils.isEmpty(car.carBrandPic)) {
                        Picasso.with(getActivity()).load(car.carBrandPic).fit().placeholder(R.mipmap.bg1).into(ivCarLogo);
                    }
                    ((MainActivity) getActivity()).upDateFormHomeFragment(car.carBrandPic, car.carBrand, car.carModel, car.carNumber, car.carMileage);
                } else {
                    isCar = false;
                    ((MainActivity) getActivity()).upDateFormHomeFragment(null, null, null, null, null);
                }


            }
            if (in instanceof SignBean) {
                SignBean bean = (SignBean) in;
                alertDialog = DialogUtils.showDiaLog(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), IntegralMxActivty.class));
                        alertDialog.cancel();
                    }
                }, bean.resultData);
                // The stored integral and the reward are both strings: they are parsed, added and
                // turned back into text, so 120 and 5 give 125. Non-numeric text makes parseInt
                // throw after the dialog is already showing.
                App.instance.user.resultData.integral = (Integer.parseInt(App.instance.user.resultData.integral) + Integer.parseInt(bean.resultData)) + "";
                tvInteJf.setText(App.instance.user.resultData.integral + "");
                new UserDBHelper(new UserDB(getActivity())).saveOrUpdate(App.instance.user);
            }
            if (in instanceof DelCarBean) {
                ToastUtils.showToast("删除成功");
                // Clearing car makes a second delete attempt only show the toast. MainActivity
                // receives all nulls.
                car = null;
                ll_mycar.setVisibility(View.GONE);
                ll_addcar.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).upDateFormHomeFragment(null, null, null, null, null);
            }
            if (in instanceof GetSaInfoBean) {
                // The advisor panel is shown for any successful reply, even one whose resultData
                // is null. In that case isServer stays false, so the next onStart asks again.
                ll_mygw.setVisibility(View.VISIBLE);
                GetSaInfoBean bean = (GetSaInfoBean) in;
                if (bean.resultData != null) {
                    tvGwName.setText("服务顾问姓名："+bean.resultData.realname);
                    if (!TextUtils.isEmpty(bean.resultData.avatar)) {
                        // The avatar URL is also kept in MainActivity.saAvatar. skipMemoryCache
                        // makes Picasso load the image without using its memory cache.
                        MainActivity.saAvatar = bean.resultData.avatar;
                        Picasso.with(getContext()).load(bean.resultData.avatar).placeholder(R.mipmap.bg1).skipMemoryCache().into(ivGwLogo);
                    } else {
                        ivGwLogo.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap
                                .bg1));
                    }
                    // rating is text that is parsed as a double and truncated toward zero, so 4.6
                    // gives 4, which is shown as 4星 and passed to setPro. A non-numeric rating
                    // throws NumberFormatException before isServer is set.
                    tv_pf.setText((int) Double.parseDouble(bean.resultData.rating) + "星");
                    sv.setPro((int) Double.parseDouble(bean.resultData.rating));
                    isServer = true;
                }

            }

        }

    }
}
