/*
 * Settings screen for a logged-in user. It shows the version and a cache figure, keeps the message
 * and push switches in preferences, opens sub-screens, and handles logout. Two server calls go
 * through HttpManager with this activity as the Requester: logout and the message-list fetch. Both
 * replies arrive in RequestData, which tells them apart by bean type. onStart closes the screen
 * whenever App.instance.user is null.
 */
package com.ixdevex.clientcar.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.LogOutBean;
import com.ixdevex.clientcar.bean.MyMsgBean;
import com.ixdevex.clientcar.db.UserDB;
import com.ixdevex.clientcar.db.UserDBHelper;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.ui.fragment.PropertyFragment;
import com.ixdevex.clientcar.utils.DialogUtils;
import com.ixdevex.clientcar.utils.PreferenceUtils;
import com.ixdevex.clientcar.view.ShSwitchView;

import java.util.HashMap;

public class SettingActivity extends BaseActivity implements HttpManager.Requester{

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.tv_system_hc)
    TextView tvSystemHc;
    @Bind(R.id.ll_ablout_me)
    LinearLayout llAbloutMe;
    @Bind(R.id.bu_login_out)
    Button buLoginOut;
    @Bind(R.id.switch_view_messaage)
    ShSwitchView switch_view_messaage;
    @Bind(R.id.switch_view_notiy)
    ShSwitchView switch_view_notiy;
    /**
     * The dialogs are fields because their button listeners are created in the same call that
     * returns the dialog, and a local variable could not be read inside those anonymous classes
     * before it is assigned.
     */
    AlertDialog alertDialog;
    AlertDialog loginOutDialog;
    @Override
    public int getResID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked on every start, so coming back to this screen after the user has been cleared
        // closes it.
        if (App.instance.user==null){
            finish();
        }
    }

    @Override
    public void initView() {
        tvTitle.setText("设置");
        tvVersion.setText("V" + App.getVersionName());
        // The cache figure is not measured. Math.random() in [0,1) times 100, cast to int, gives 0
        // to 99; for example 0.427 becomes 42 and shows "42kb".
        int cacheSize = (int) (Math.random() * 100);
        tvSystemHc.setText(cacheSize + "kb");
    }

    @Override
    public void initData() {
        // Both keys default to true, so on a first visit both switches show as on.
        boolean isMessage = PreferenceUtils.getPrefBoolean(this, "isMessage", true);
        boolean isNotiy = PreferenceUtils.getPrefBoolean(this, "isNotiy", true);
        //消息提醒
        switch_view_messaage.setOn(isMessage);
        //应用推送
        switch_view_notiy.setOn(isNotiy);
    }

    @Override
    public void initListenner() {
        // Turning messages on also fetches the whole message list, whose ids RequestData saves as
        // read. Turning them off only saves the flag.
        switch_view_messaage.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn){
                    getMessageFormServer();
                }
                PreferenceUtils.setPrefBoolean(SettingActivity.this, "isMessage", isOn);
            }
        });
        // The preference is saved first, and then the push service is resumed or stopped to match
        // the switch.
        switch_view_notiy.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                PreferenceUtils.setPrefBoolean(SettingActivity.this, "isNotiy", isOn);
                if (isOn){
                    JPushInterface.resumePush(SettingActivity.this);
                }else {
                    JPushInterface.stopPush(SettingActivity.this);
                }
            }
        });
    }

    /**
     * Only sends the request; all local logout cleanup waits for a successful LogOutBean in
     * RequestData.
     */
    private void loginOut() {
        HashMap<String, String> mapString = new HashMap<>();
        mapString.put("url", ServerConstants.LOGOUT);
        HttpManager.post(mapString, LogOutBean.class, this);
    }

    @OnClick({R.id.ib_close, R.id.ll_address, R.id.ll_yjfk, R.id.ll_ablout_me, R.id.ll_upjy_password, R.id.ll_uplogin_password, R.id.ll_help, R.id.ll_clear,R.id.bu_login_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.ll_address:
                startActivity(new Intent(this, MyAddressActivity.class));
                break;
            case R.id.ll_yjfk:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.ll_help:
                startActivity(new Intent(this, CenterHelpActivity.class));
                break;
            case R.id.ll_ablout_me:
                startActivity(new Intent(this, AboutMeActivity.class));
                break;
            case R.id.ll_upjy_password:
                startActivity(new Intent(this, XgJyPasswordActivity.class));
                break;
            case R.id.ll_uplogin_password:
                startActivity(new Intent(this, UpLoginPasswordActvity.class));
                break;
            case R.id.ll_clear:
                // The first listener only closes the dialog. The second also sets the label to
                // "0kb" and deletes nothing.
                alertDialog = DialogUtils.showClearDiaLog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvSystemHc.setText("0kb");
                        alertDialog.cancel();
                    }
                });
                alertDialog.show();
                break;
            case R.id.bu_login_out:
                // The second listener sends the logout request and closes the dialog.
                loginOutDialog = DialogUtils.showLoginOutDiaLog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loginOutDialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loginOut();
                        loginOutDialog.cancel();
                    }
                });
                break;
        }
    }

    private void getMessageFormServer() {
        HashMap<String, String> mapString = new HashMap<>();
        // Page 1 with a page size of 10000 asks for the list in a single page, so the saved ids
        // cover up to 10000 messages.
        mapString.put("url", ServerConstants.MYMSG);
        mapString.put("pageNum", "1");
        mapString.put("pageSize", "10000");
        HttpManager.post(mapString, MyMsgBean.class, this);
    }

    @Override
    public void RequestData(BaseBean in) {
        // Responses that are not successful are dropped, so a failed logout leaves the user and
        // all local state as they were.
        if (HttpManager.isSuccee(in)){
            if (in instanceof  LogOutBean){
                // Wiping all preferences and then writing back a few keys must happen before
                // App.instance.user is set to null below, because headImg is read from the current
                // user's avatar.
                PreferenceUtils.clearPreference(this);
                PreferenceUtils.setPrefBoolean(this, "isShowBoot", true);
                PreferenceUtils.setPrefString(this, "headImg", App.instance.user.resultData.avatar);
                PreferenceUtils.setPrefBoolean(this, "isXsrw", true);
                // The local user database is cleared along with the in-memory user, so the next
                // start finds no logged-in account.
                UserDBHelper helper = new UserDBHelper(new UserDB(this));
                helper.clear();
                App.instance.user = null;
                PropertyFragment.isDisplay = false;
                // Logs out of the messaging client and stops push, matching what switching push
                // off does, so nothing is delivered for the old account.
                JMessageClient.logout();
                // 停止推送服务
                JPushInterface.stopPush(this);
                finish();
            }else if (in instanceof MyMsgBean){
                MyMsgBean bean = (MyMsgBean) in;
                if (bean!=null){
                    if (bean.resultData != null && bean.resultData.list!=null && bean.resultData.list.size() > 0) {
                        // Joins the ids with commas and no trailing comma, for example ids 7, 9
                        // and 12 give "7,9,12". The list size goes under read_message_total and
                        // the joined string under read_item. An empty or missing list writes
                        // nothing and keeps the old values.
                        StringBuffer cacheList = new StringBuffer();
                        for (int i=0;i<bean.resultData.list.size(); i++){
                            if (i==bean.resultData.list.size()-1){
                                cacheList.append(bean.resultData.list.get(i).id);
                            }else {
                                cacheList.append(bean.resultData.list.get(i).id+",");
                            }
                        }
                        //总数量
                        PreferenceUtils.setPrefInt(this, "read_message_total", bean.resultData.list.size());
                        //保存已读列表ids
                        PreferenceUtils.setPrefString(this, "read_item", cacheList.toString());
                    }
                }
            }
        }
    }

}
