/*
 * Shows the signed-in user's phone, name and avatar from App.instance.user, and changes them by
 * two separate paths. Picking an image starts upAvatarFromServer, which uploads on a background
 * thread and reports back through handler; a successful upload stores the returned URL in the
 * user, persists it and redraws the avatar. Pressing save posts the edited real name, and
 * RequestData folds the reply into the user, persists it and closes the screen. Both paths end in
 * saveUser, so the in-memory user and its stored copy change together.
 */
package com.ixdevex.clientcar.ui.activity;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.bean.UpUserInfoBean;
import com.ixdevex.clientcar.db.UserDB;
import com.ixdevex.clientcar.db.UserDBHelper;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.ui.fragment.PropertyFragment;
import com.ixdevex.clientcar.utils.ImageUpload;
import com.ixdevex.clientcar.utils.ToastUtils;
import com.ixdevex.clientcar.utils.WeiboDialogUtils;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 个人资料: the avatar (uploaded as soon as it is picked) and the real name. GrzlWszlActivity shows the
 * same screen for the newbie task.
 */
public class GrzlActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.bu_save)
    Button buSave;
    Dialog loadingDialog;

    /**
     * Created with the activity, so it handles messages on that thread's looper, where the views
     * may be touched. An arg1 of 1 means the upload succeeded and obj holds the new avatar URL as
     * a String; any other arg1 counts as a failure. The dialog is closed first so it goes away on
     * either outcome.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            WeiboDialogUtils.closeDialog(loadingDialog);
            if (msg.arg1 == 1) {
                App.instance.user.resultData.avatar = (String) msg.obj;
                saveUser();
                showAvatar();
                ToastUtils.showToast("头像修改成功");
            } else {
                ToastUtils.showToast("图片上传失败");
            }
        }
    };

    @Override
    public int getResID() {
        return R.layout.activity_grzl;
    }

    @Override
    public void initView() {
        tvTitle.setText("个人资料");
        tvPhone.setText("手机号：" + App.instance.user.resultData.loginName);
        etName.setText(App.instance.user.resultData.realName);
        showAvatar();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    /**
     * With no avatar URL the image view keeps what the layout gives it; otherwise bg3 shows until
     * Picasso has loaded the URL.
     */
    private void showAvatar() {
        if (!TextUtils.isEmpty(App.instance.user.resultData.avatar)) {
            Picasso.with(this).load(App.instance.user.resultData.avatar).placeholder(R.mipmap.bg3).into(ivAvatar);
        }
    }

    /** Keeps the changed user, and has the "my" page load the avatar again. */
    private void saveUser() {
        new UserDBHelper(new UserDB(this)).saveOrUpdate(App.instance.user);
        PropertyFragment.isDisplay = false;
    }

    @OnClick({R.id.ib_close, R.id.iv_avatar, R.id.bu_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            // The picker is set to one image with cropping; an empty result list uploads nothing,
            // and only the first path is sent.
            case R.id.iv_avatar:
                FunctionConfig config = new FunctionConfig();
                config.setMaxSelectNum(1);
                config.setEnableCrop(true);
                PictureConfig.init(config);
                PictureConfig.getPictureConfig().openPhoto(this, new PictureConfig.OnSelectResultCallback() {
                    @Override
                    public void onSelectSuccess(List<LocalMedia> resultList) {
                        if (!resultList.isEmpty()) {
                            upAvatarFromServer(resultList.get(0).getPath());
                        }
                    }
                });
                break;
            // Only realName is sent; the reply arrives in RequestData.
            case R.id.bu_save:
                HashMap<String, String> map = new HashMap<>();
                map.put("url", ServerConstants.UP_USER_INFO);
                map.put("realName", etName.getText().toString());
                HttpManager.post(map, UpUserInfoBean.class, this);
                break;
        }
    }

    /**
     * The upload does network work, so it runs off the main thread; the loading dialog is opened
     * here and closed by handler when the upload reports back.
     */
    private void upAvatarFromServer(final String path) {
        loadingDialog = WeiboDialogUtils.createLoadingDialog(this, "上传中");
        new Thread(new Runnable() {
            @Override
            public void run() {
                new ImageUpload().uploadFiles(ServerConstants.UPLOAD_AVATAR, Collections.singletonList(path), handler);
            }
        }).start();
    }

    /**
     * Replies that are not successful, or are not an UpUserInfoBean, change nothing. On success
     * the user object is updated before saveUser writes it, and only then does the screen close.
     */
    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {
            if (in instanceof UpUserInfoBean) {
                App.instance.user.updateUserInfo((UpUserInfoBean) in);
                saveUser();
                ToastUtils.showToast("保存成功");
                finish();
            }
        }
    }
}
