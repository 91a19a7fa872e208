package org.welnovel.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.q0_2;

public class SplashScreenActivity extends BaseActivity {

    @Override
    public void onCreate(@q0_2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, LaunchActivity.class));
        finish();
    }
}
