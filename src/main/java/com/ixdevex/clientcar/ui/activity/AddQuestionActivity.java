/*
 * Screen for posting a question with optional images, anonymity and a points reward. Taps reach
 * onClick by view id. Publishing opens a loading dialog, uploads any selected images on a worker
 * thread whose result comes back through handler, and then addQuestionFormServer posts the form.
 * RequestData closes the dialog and leaves the screen on success. The fields integral, picPath,
 * selectMedia and ladingDialog carry state between these steps, and the reward panel fl_diao is
 * opened by shs_view and closed by tv_postion or tv_cancl.
 */
package com.ixdevex.clientcar.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.app.ServerConstants;
import com.ixdevex.clientcar.bean.AddAskBean;
import com.ixdevex.clientcar.bean.BaseBean;
import com.ixdevex.clientcar.ui.BaseActivity;
import com.ixdevex.clientcar.utils.ImageUpload;
import com.ixdevex.clientcar.utils.ToastUtils;
import com.ixdevex.clientcar.utils.WeiboDialogUtils;
import com.ixdevex.clientcar.view.ShSwitchView;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pictureselector.adapter.GridImageAdapter;
import pictureselector.util.FullyGridLayoutManager;

/**
 * 发起提问
 */

public class AddQuestionActivity extends BaseActivity implements HttpManager.Requester{
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_tw_)
    EditText etTw;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.cb_lm_tw)
    ShSwitchView cbLmTw;
    @Bind(R.id.bu_fb)
    Button buFb;
    @Bind(R.id.et_input)
    EditText et_input;
    @Bind(R.id.tv_my_inteal)
    TextView tv_my_inteal;
    @Bind(R.id.tv_postion)
    TextView tv_postion;
    @Bind(R.id.tv_cancl)
    TextView tv_cancl;
    @Bind(R.id.fl_diao)
    FrameLayout fl_diao;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.shs_view)
    ShSwitchView shs_view;

    private GridImageAdapter adapter;

    @Override
    public int getResID() {
        return R.layout.activity_question;
    }

    @Override
    public void initView() {
        tvTitle.setText("发起提问");
        // Shows the user's available points. The same App.instance value is the upper bound
        // checked when a reward is confirmed.
        tv_my_inteal.setText("当前可用积分：" + App.instance.user.resultData.integral);
        // Uses four columns and at most five images, matching the picker's span count of 4 and
        // limit of 5 set in onAddPicClickListener.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(5);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }
    /**
     * Holds the text of the confirmed reward and starts null. TextUtils.isEmpty treats null and an
     * empty string alike, so both mean no reward when the form is sent.
     */
    String integral;

    @Override
    public void initListenner() {
        shs_view.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                // Switching on opens the reward panel; switching off is the same as tv_cancl,
                // which clears the reward and its panel.
                if (isOn) {
                    fl_diao.setVisibility(View.VISIBLE);
                } else {
                    onClick(tv_cancl);
                }
            }
        });
        etTw.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows a running count against 200; for example, 37 characters give 37/200. The
                // watcher only displays the count and does not cut the text.
                tvNum.setText(etTw.getText().toString().length() + "/200");
            }
        });
    }

    @OnClick({R.id.ib_close, R.id.tv_postion, R.id.bu_fb, R.id.tv_cancl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_postion:
                // Checks the reward entry against the available points. With 50 available, 80 is
                // rejected and cleared, while 30 passes and is kept.
                integral = et_input.getText().toString();
                if (!TextUtils.isEmpty(integral)) {
                    int _integral = Integer.parseInt(integral);
                    if (_integral > Integer.parseInt(App.instance.user.resultData.integral)) {
                        ToastUtils.showToast("当前可用积分不足");
                        // A rejected value is cleared and the method returns early, so the panel
                        // stays open for another entry.
                        integral = "";
                        return;
                    }
                }
                // This check runs after the upper bound, so 0 or -5 are rejected too. An empty
                // entry skips both checks and closes the panel with no reward.
                if (!TextUtils.isEmpty(integral)) {
                    int _integral = Integer.parseInt(integral);
                    if (_integral <= 0) {
                        ToastUtils.showToast("悬赏积分必须大于0");
                        integral = "";
                        return;
                    }
                }
                fl_diao.setVisibility(View.GONE);
                break;
            case R.id.bu_fb:
                // The dialog is kept in a field because whichever path ends the request closes it
                // later: addQuestionFormServer, the upload handler or RequestData.
                ladingDialog = WeiboDialogUtils.createLoadingDialog(this, "处理中");
                // With images selected, the post waits for the upload, because picPath must hold
                // the uploaded result before the form is sent.
                if (selectMedia.size() > 0) {
                    upImagesFromServer();
                } else {
                    addQuestionFormServer();
                }
                break;
            case R.id.tv_cancl:
                // Clearing integral drops any confirmed reward, and setOn(false) brings the switch
                // back in line with the hidden panel.
                integral = "";
                fl_diao.setVisibility(View.GONE);
                shs_view.setOn(false);
                break;
        }
    }

    private void upImagesFromServer() {
        // Paths are copied on the main thread so the worker reads a fixed list rather than
        // selectMedia, which the picker callback can replace.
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

    Dialog ladingDialog;

    private void addQuestionFormServer() {
        String content = etTw.getText().toString();
        // Blank or whitespace-only text passes only when an image path is present. The trim is
        // used for this check alone; the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(content.trim()) && TextUtils.isEmpty(picPath)){
            ToastUtils.showToast("内容不能为空");
            WeiboDialogUtils.closeDialog(ladingDialog);
            return;
        }
        int isAnonymity;
        // The server flags use 1 for yes and 2 for no, here and for isReward below.
        if (cbLmTw.isOn()) {
            isAnonymity = 1;
        } else {
            isAnonymity = 2;
        }
        // The button stays disabled until RequestData re-enables it, which blocks a second
        // submission while this one is pending.
        buFb.setEnabled(false);
        HashMap<String, String> map = new HashMap<>();
        String url = ServerConstants.ADD_ASK;
        map.put("url", url);
        map.put("content", content);
        map.put("isAnonymity", "" + isAnonymity);
        // A reward is sent only for a positive integral: 30 gives isReward 1 with integral 30,
        // while empty or null sends isReward 2 with an empty integral.
        if (!TextUtils.isEmpty(integral)) {
            int _integral = Integer.parseInt(integral);
            if (_integral > 0) {
                map.put("isReward", "1");
                map.put("integral", integral);
            } else {
                map.put("isReward", "2");
                map.put("integral", "");
            }
        } else {
            map.put("isReward", "2");
            map.put("integral", "");
        }
        // Empty for a text-only post; otherwise it is the value the upload handler stored.
        map.put("pic", picPath);
        HttpManager.post(map, AddAskBean.class, this);
    }

    @Override
    public void RequestData(BaseBean in) {
        // The dialog is closed and the button re-enabled on every response, so after a failed post
        // the form can be sent again.
        WeiboDialogUtils.closeDialog(ladingDialog);
        buFb.setEnabled(true);
        // Only a successful AddAskBean opens TechnicalAnswerActivity and finishes this screen. Any
        // other response keeps the user here.
        if (HttpManager.isSuccee(in) && in instanceof AddAskBean){
            ToastUtils.showToast("发布成功");
            Intent initent = new Intent(this, TechnicalAnswerActivity.class);
            startActivity(initent);
            finish();
        }
    }

    public String picPath = "";
    /**
     * Created by a field initializer while the activity is constructed on the main thread, so its
     * messages are handled there and it may touch views and start the post.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // An arg1 of 1 means the upload succeeded, and obj holds the path string for the
            // form's pic field.
            if (msg.arg1 == 1) {
                picPath = (String) msg.obj;
                addQuestionFormServer();
            } else {
                // For any other arg1, the dialog is closed and a failure toast shown, and then
                // addQuestionFormServer still runs with picPath unchanged.
                WeiboDialogUtils.closeDialog(ladingDialog);
                ToastUtils.showToast("图片上传失败");
                addQuestionFormServer();
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Holds the images currently picked. It is handed to the picker as the already-selected set
     * and replaced by the list the picker returns.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            // Type 0 is the add tile, which opens the picker; type 1 deletes the image at
            // position.
            switch (type) {
                case 0:
                    // 点击+号
                    FunctionConfig config = new FunctionConfig();
                    config.setType(1);// 设置选取的类型
                    config.setCopyMode(0);// 设置调起相机的类型
                    config.setCompress(false);// 是否开启压缩
                    config.setEnablePixelCompress(true);// 是否开启像素压缩
                    config.setEnableQualityCompress(true);// 是否开启质量压缩
                    config.setMaxSelectNum(5);// 可选择图片的数量
                    config.setSelectMode(1);// 设置相册为多选还是单选
                    config.setShowCamera(true);// 设置是否显示拍照按钮
                    config.setEnablePreview(true);// 设置是否预览图片
                    config.setEnableCrop(false);// 设置是否裁剪图片
                    config.setPreviewVideo(false);// 设置是否预览视频
                    config.setRecordVideoDefinition(1);// 设置视频清晰度
                    config.setRecordVideoSecond(60);// 设置录制视频秒数
                    config.setCropW(0);// 裁剪宽度
                    config.setCropH(0);// 裁剪高度
                    config.setCheckNumMode(true);// 设置图片选择计数按钮是否显示
                    config.setCompressQuality(100);// 设置图片压缩质量 质量压缩下有效
                    config.setImageSpanCount(4);// 每行显示个数
                    config.setSelectMedia(selectMedia);// 已选择的图片
                    config.setCompressFlag(2);//手动设置压缩工具
                    config.setCompressW(0);//设置自带压缩宽
                    config.setCompressH(0);//设置自带压缩高
                    config.setThemeStyle(ContextCompat.getColor(AddQuestionActivity.this, R.color.blue));// 设置主题颜色
                    // The config is installed with PictureConfig.init before openPhoto, which
                    // delivers the user's choice to resultCallback.
                    PictureConfig.init(config);
                    PictureConfig.getPictureConfig().openPhoto(AddQuestionActivity.this, resultCallback);
                    break;
                case 1:
                    // 点击删除按钮
                    selectMedia.remove(position);
                    adapter.notifyItemRemoved(position);
                    break;
            }
        }
    };


    /**
     * 图片回调方法
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // The picker's full result replaces selectMedia and becomes what upImagesFromServer
            // uploads.
            selectMedia = resultList;
            Log.i("callBack_result", selectMedia.size() + "");
            if (selectMedia != null) {
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }

    };


}
