package com.dortatix.yanzhengqi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.mobles.UserPersist;

import java.util.Timer;
import java.util.TimerTask;

public class WelComeActivity extends Activity {
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activit_welcome);

        // The timer task runs on a background thread. After 2000 ms it starts the next screen and
        // finishes this one; onDestroy cancels it, so a screen left or recreated opens nothing.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                // A missing stored user sends the user to login; otherwise to the home screen.
                if (UserPersist.getUser().merId == null) {
                    startActivity(new Intent(WelComeActivity.this, LoginActitity.class));
                } else {
                    startActivity(new Intent(WelComeActivity.this, HomeActivity.class));
                }
                finish();
            }
        };
        timer.schedule(task, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}
