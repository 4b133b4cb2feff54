/*
 * Each public method supplies only a message and two button labels and passes them, with the two
 * listeners, to show, which inflates R.layout.dialog_common, fills in its message and buttons,
 * then creates, shows and returns an AlertDialog. No state is kept between calls. The buttons are
 * views of that layout rather than the AlertDialog's own buttons, so a tap does not dismiss the
 * dialog, and a listener needs the returned dialog to close it.
 */
package com.ixdevex.clientcar.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixdevex.clientcar.R;

/**
 * The app's two-button dialogs. Each one is built, shown and returned; the first listener is on the
 * left button (cancel), the second on the right one. The listeners close the dialog themselves.
 */
public class DialogUtils {

    public static AlertDialog showCallDiaLog(Context context, View.OnClickListener cancel, View.OnClickListener call, String phone) {
        // The phone number itself is the whole message.
        return show(context, phone, "取消", "呼叫", cancel, call);
    }

    public static AlertDialog showInfoDiaLog(Context context, View.OnClickListener cancel, View.OnClickListener ok, String integralNum, String shopName) {
        // The regex drops only a trailing dot followed by zeros: "50.0" and "50.00" show as 50,
        // while "50.5" and "50.50" stay as they are. A null integralNum throws before any dialog
        // is built.
        return show(context, "确定使用" + integralNum.replaceAll("\\.0+$", "") + "积分兑换" + shopName + "吗？", "取消", "确定", cancel, ok);
    }

    public static AlertDialog showNoCarInfoDiaLog(Context context, View.OnClickListener leave, View.OnClickListener addCar) {
        return show(context, "您还没有添加车辆，请先添加车辆信息", "离开", "去添加", leave, addCar);
    }

    public static AlertDialog showClearDiaLog(Context context, View.OnClickListener cancel, View.OnClickListener ok) {
        return show(context, "确定清除缓存吗？", "取消", "清除", cancel, ok);
    }

    public static AlertDialog showLoginOutDiaLog(Context context, View.OnClickListener cancel, View.OnClickListener ok) {
        return show(context, "确定退出登录吗？", "取消", "退出", cancel, ok);
    }

    public static AlertDialog showPaydDiaLog(Context context, View.OnClickListener forgetPwd, View.OnClickListener retry) {
        return show(context, "交易密码错误，请重试", "忘记密码", "重新输入", forgetPwd, retry);
    }

    public static AlertDialog showNoTwdDiaLog(Context context, View.OnClickListener cancel, View.OnClickListener setPwd) {
        return show(context, "您还没有设置交易密码", "取消", "去设置", cancel, setPwd);
    }

    public static AlertDialog showNoNameDiaLog(Context context, View.OnClickListener cancel, View.OnClickListener goInfo) {
        return show(context, "请先完善个人资料中的真实姓名", "取消", "去完善", cancel, goInfo);
    }

    public static AlertDialog showXSIntDiaLog(Context context, View.OnClickListener cancel, View.OnClickListener ok, String integral) {
        // A null or empty integral leaves out the reward clause, so the message is the question
        // alone.
        String reward = TextUtils.isEmpty(integral) ? "" : "，采纳后将奖励对方" + integral + "积分";
        return show(context, "确定采纳该回答吗" + reward, "取消", "采纳", cancel, ok);
    }

    public static AlertDialog showDeleteCarDiaLog(Context context, View.OnClickListener cancel, View.OnClickListener ok) {
        return show(context, "确定删除该车辆吗？", "取消", "删除", cancel, ok);
    }

    public static AlertDialog showDiaLog(Context context, View.OnClickListener cancel, View.OnClickListener detail, String integral) {
        return show(context, "签到成功，获得" + integral + "积分", "知道了", "查看积分", cancel, detail);
    }

    private static AlertDialog show(Context context, String message, String cancelText, String okText,
                                    View.OnClickListener cancel, View.OnClickListener ok) {
        // Inflated with no parent, since the AlertDialog supplies the window the view is placed
        // in.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(message);
        Button buCancel = (Button) view.findViewById(R.id.bu_dialog_cancel);
        buCancel.setText(cancelText);
        buCancel.setOnClickListener(cancel);
        Button buOk = (Button) view.findViewById(R.id.bu_dialog_ok);
        buOk.setText(okText);
        buOk.setOnClickListener(ok);
        // The dialog is shown before it is returned, so callers get one already on screen.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.show();
        return dialog;
    }
}
