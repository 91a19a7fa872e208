/*
 * Opens LaunchActivity and finishes at once, so this screen does not stay in the back stack.
 */
package org.welnovel.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class SplashScreenActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, LaunchActivity.class));
        finish();
    }
}
