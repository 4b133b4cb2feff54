/*
 * Shows a splash screen with a countdown view and leaves it after 3000 ms, or sooner when the
 * countdown is tapped. Both paths cancel the timer, close this activity and choose the next screen
 * the same way. Without a logged-in user the next screen is UserActivity. With one, it is
 * MainActivity if the isShowBoot preference is true, and BootPageActivity otherwise. Pressing back
 * cancels the timer so no screen opens after leaving.
 */
package com.ixdevex.clientcar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixdevex.clientcar.R;
import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.utils.PreferenceUtils;
import com.ixdevex.clientcar.view.CountDownProgressView;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends Activity {
    CountDownProgressView countdownProgressView;
    Timer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResID());
        init();
    }

    private void init() {
        initView();
        initData();
        initListenner();
    }

    private void initView() {
        countdownProgressView = (CountDownProgressView) findViewById(R.id.countdownProgressView);
        // initView runs once per onCreate, so the timer is created here and is never null when the
        // tap and back handlers use it.
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
			@Override
			public void run() {
                // This runs on the timer's own thread. Cancelling here stops the timer from
                // running any further tasks.
                timer.cancel();
                if (App.instance.user != null){
                    WelcomeActivity.this.finish();

                    // The preference defaults to false when unset, which sends a logged-in user to
                    // BootPageActivity.
                    boolean isShowBoot = PreferenceUtils.getPrefBoolean(WelcomeActivity.this,"isShowBoot",false);
                    if(isShowBoot){
                        startActivity(new Intent(WelcomeActivity.this,MainActivity.class));
                    }else{
                        startActivity(new Intent(WelcomeActivity.this,BootPageActivity.class));
                    }

                }else{
                    WelcomeActivity.this.finish();
                    startActivity(new Intent(WelcomeActivity.this, UserActivity.class));
                }
            }
		}, 3000);
        countdownProgressView.start();
        countdownProgressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling first keeps the scheduled task from also opening a screen after this
                // tap has done so.
                timer.cancel();
                countdownProgressView.stop();
                if (App.instance.user != null){
                    WelcomeActivity.this.finish();

                    boolean isShowBoot = PreferenceUtils.getPrefBoolean(WelcomeActivity.this,"isShowBoot",false);
                    if(isShowBoot){
                        startActivity(new Intent(WelcomeActivity.this,MainActivity.class));
                    }else{
                        startActivity(new Intent(WelcomeActivity.this,BootPageActivity.class));
                    }

                }else{
                    WelcomeActivity.this.finish();
                    startActivity(new Intent(WelcomeActivity.this, UserActivity.class));
                }
            }
        });
    }



    public void initData() {
    }

    public void initListenner() {
    }

    public int getResID() {
        return R.layout.activity_welcome;
    }

    @Override
    public void onBackPressed() {
        // Without this, the 3000 ms task would still open the next screen after the user backs
        // out.
        timer.cancel();
        super.onBackPressed();
    }
}
