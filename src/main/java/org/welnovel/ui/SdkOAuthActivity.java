/*
 * Acts as a bridge between an external caller and the app's own screens. onCreate closes every
 * IntroActivity in the shared list. It opens LaunchActivity if the client is activated, otherwise
 * IntroActivity, flagging the launch with IS_SDK and passing on the caller's request code. It
 * stamps the same flag and code into each pending fragment's arguments. onActivityResult then
 * turns the child's result into a result for the caller: a QR string plus user id, a user id only,
 * or a cancel.
 */
package org.welnovel.ui;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import org.welnovel.messenger.FileLog;
import org.welnovel.messenger.UserConfig;

import tadb.knyvzmmx.frflxcfwv.R;

public class SdkOAuthActivity extends BaseActivity {
   public static final String EXTRA_IS_SDK = "IS_SDK";
   public static final String EXTRA_QR_RESULT = "QR_RESULT";
   public static final String EXTRA_REQUEST_CODE = "REQUEST_CODE";
   public static final String EXTRA_USER_ID = "USER_ID";
   public static final String EXTRA_FIRST_LOGIN = "FIRST_LOGIN";
   public static final int REQUEST_QR_CODE = 100;
   public static final int REQUEST_USER_ID = 101;

   /**
    * Shared by all instances. onCreate overwrites it with the incoming REQUEST_CODE extra, which
    * is 0 when the extra is absent, and uses it as the child activity's request code.
    */
   public static int currentRequestCode = 102;
   /**
    * Read in onCreate, which finishes each listed IntroActivity before the child is started.
    */
   public static final ArrayList<IntroActivity> openIntroActivities = new ArrayList<>();
   /**
    * Each fragment listed here gets IS_SDK and the current request code added to its arguments in
    * onCreate.
    */
   public static final ArrayList<PendingFragment> pendingFragments = new ArrayList<>();

   public SdkOAuthActivity() {
      super();
   }
   @Override
   protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      FileLog.log("qrCodeResult requestCode:" + requestCode + " resultCode:" + resultCode);
      Intent output = new Intent();
      // With no result data, the outcome depends only on whether a client user id is set. A
      // nonzero id returns RESULT_OK carrying USER_ID, and 0 returns RESULT_CANCELED. Either way
      // the activity finishes.
      if (data == null) {
         long userId = UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId();
         if (userId != 0) {
            output.putExtra(EXTRA_USER_ID, userId);
            setResult(RESULT_OK, output);
         }
         else {
            setResult(RESULT_CANCELED);
         }
         finish();
         return;
      }
      // requestCode is the forwarded currentRequestCode, so this branch matches only when the
      // caller passed 100. A RESULT_OK under any code other than 100 or 101 sets no result and
      // does not finish.
      if (resultCode == RESULT_OK && REQUEST_QR_CODE == requestCode) {
         // The literal "QR_RESULT" is the same key as EXTRA_QR_RESULT.
         String QRCodeStr = data.getStringExtra("QR_RESULT");
         FileLog.log("qrCodeResult result:" + QRCodeStr);
         // bundle qr QR code
         output.putExtra(EXTRA_QR_RESULT, QRCodeStr);
         output.putExtra(EXTRA_USER_ID, UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId());
         setResult(RESULT_OK, output);
         finish();
      }
      else if (resultCode == RESULT_CANCELED) {
         this.setResult(RESULT_CANCELED);
         finish();
      }
      else if (resultCode == RESULT_OK && REQUEST_USER_ID == requestCode) {

         output.putExtra(EXTRA_USER_ID, UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId());
         setResult(RESULT_OK, output);
         finish();
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_sdk_oauth);
      for (IntroActivity activty : openIntroActivities) {
         activty.finish();
      }

      // The config is reloaded only when the client is not activated, so the check below sees
      // freshly loaded state.
      if (!UserConfig.getInstance(UserConfig.selectedAccount).isClientActivated()) {
         UserConfig.getInstance(UserConfig.selectedAccount).loadConfig();
      }
      Intent intent;
      if (UserConfig.getInstance(UserConfig.selectedAccount).isClientActivated()) {
         intent = new Intent(this, LaunchActivity.class);
      }
      else {
         intent = new Intent(this, IntroActivity.class);
      }
      intent.putExtra(EXTRA_IS_SDK, true);
      if (getIntent() != null) {
         // A missing extra yields 0, which then becomes the child's request code.
         currentRequestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE, 0);
         intent.putExtra(EXTRA_REQUEST_CODE, currentRequestCode);
      }

      for (PendingFragment fragment : pendingFragments) {
         Bundle bundle;
         // Existing arguments are reused, so the fragment keeps its earlier values and gains only
         // the two added entries.
         if (fragment.getArguments() != null) {
            bundle = fragment.getArguments();
         }
         else {
            bundle = new Bundle();
         }
         bundle.putBoolean(EXTRA_IS_SDK, true);
         bundle.putInt(EXTRA_REQUEST_CODE, currentRequestCode);
         fragment.setArguments(bundle);
      }
      // Skipped on recreation, so restoring from saved state does not launch a second child.
      if (savedInstanceState == null) {
         startActivityForResult(intent, currentRequestCode);
      }
   }

   @Override
   protected void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // Updates the stored intent so later getIntent calls return the newest one. onCreate has
      // already read the request code by then.
      setIntent(intent);

   }
}
