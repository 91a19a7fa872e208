package org.welnovel.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.welnovel.messenger.AndroidUtilities;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * The intro a user sees without a signed-in account; its button starts the sign-up steps.
 */
public class IntroActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(0xffffffff);
        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        title.setTextColor(0xff222222);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
        layout.addView(title);
        TextView message = new TextView(this);
        message.setText(R.string.IntroMessage);
        message.setTextColor(0xff555555);
        message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        message.setGravity(Gravity.CENTER);
        message.setPadding(AndroidUtilities.dp(32), AndroidUtilities.dp(16), AndroidUtilities.dp(32), 0);
        layout.addView(message);
        Button start = new Button(this);
        start.setText(R.string.StartMessaging);
        start.setOnClickListener(v -> startActivity(new Intent(this, LaunchActivity.class).putExtra(LaunchActivity.EXTRA_SIGN_UP, true)));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = AndroidUtilities.dp(32);
        layout.addView(start, params);
        setContentView(layout);
    }
}
