package org.welnovel.ui;

import android.app.AlertDialog;
import android.os.Bundle;

import org.welnovel.messenger.LocaleController;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * Asks the user to confirm the text it is started with (extra "message"); the answer is its
 * result: RESULT_OK when confirmed.
 */
public class ConfirmActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(getIntent().getStringExtra("message"))
                .setPositiveButton(LocaleController.getString("OK", R.string.OK), new DialogClickListener(this))
                .setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), (d, which) -> finish())
                .setOnCancelListener(d -> finish())
                .create();
        dialog.show();
    }

    void onConfirmed() {
        setResult(RESULT_OK);
        finish();
    }
}
