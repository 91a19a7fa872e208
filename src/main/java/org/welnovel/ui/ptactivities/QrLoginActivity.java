/*
 * Page shown after a sign-in QR code is scanned. It parses the code's JSON for a session id and a
 * client id, loads the requesting client's details on its login queue and lets the user confirm or
 * refuse. Confirming shows a progress dialog and queues a LoginConfirmTask. Refusing or backing
 * out queues a refusal and closes the page at once. The helper classes read and write this page's
 * package-private ids, views, loginInfo and context, and call dismissProgress and finishFragment,
 * so those members are shared state.
 */
package org.welnovel.ui.ptactivities;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;
import org.welnovel.messenger.AccountManager;
import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.messenger.FileLog;
import org.welnovel.messenger.LocaleController;
import org.welnovel.messenger.NotificationCenter;
import org.welnovel.messenger.QrLoginInfo;
import org.welnovel.messenger.TaskQueue;
import org.welnovel.messenger.UserAccount;
import org.welnovel.messenger.Utilities;
import org.welnovel.messenger.okhttp.builder.RequestBuilder;
import org.welnovel.messenger.okhttp.callback.StringCallback;
import org.welnovel.tgnet.NetObjects;
import org.welnovel.ui.ActionBar.ActionBar;
import org.welnovel.ui.ActionBar.BaseFragment;
import org.welnovel.ui.ActionBar.ProgressDialog;
import org.welnovel.ui.moment.MomentManager;

import tadb.knyvzmmx.frflxcfwv.R;

public class QrLoginActivity extends BaseFragment implements View.OnClickListener {

	ImageView headView;
	TextView nameView;
	TextView descriptionView;
	private TextView descDetailView;
	private Button sureButton;
	private Button cancelButton;

	/**
	 * Both ids come from the scanned JSON in createView; optString gives an empty string for a
	 * missing key, which submitLogin's guard treats as no session.
	 */
	String clientId;
	String sessionId;
	private String extraJson;
	/**
	 * Set true on every refusal path and false on confirm; postLoginResult checks it when its
	 * posted runnables run, so a refusal made mid-request still suppresses the toast.
	 */
	private boolean loginCancelled;
	private String sessionToken;
	private NetObjects.UserProfile userProfile;
	QrLoginInfo loginInfo;
	private ProgressBar loadingView;
	private TextView loadingDescription;
	TaskQueue loginQueue = new TaskQueue("qrLogin");

	/**
	 * Set in createView and used by the helper callbacks for toasts, so it is null until the view
	 * exists.
	 */
	Context context;

	/**
	 * Static, so it is shared by every instance and by getUserQrLink; it stays empty until
	 * loadQrBasePath finds a current account.
	 */
	private static String qrBasePath = "";

	private ProgressDialog progressDialog;

	public QrLoginActivity() {
	}

	/** The page for a scanned sign-in code: its argument "text" is the code. */
	public QrLoginActivity(Bundle args) {
		super(args);
	}

	/** The link that a user's QR code carries: the QR path of the account's server and the user's id. */
	public static String getUserQrLink(long userId) {
		// The path is refreshed first, so the link follows the current account's server; with no
		// account, the last loaded path (or an empty one) is used.
		loadQrBasePath();
		return qrBasePath + userId;
	}

	/**
	 * Posts the choice as a form to the SDK login endpoint on the login queue, with session id,
	 * open id, agree and nonce. A true "success" flag toasts success and closes the page. A false
	 * or missing flag, a parse error or an error with an exception only dismisses progress and
	 * toasts failure. Nothing is sent without a session id and profile.
	 */
	private void postLoginResult(final boolean agree, final boolean nonce) {
		if (TextUtils.isEmpty(sessionId) || userProfile == null) {
			FileLog.error("sessionId or userInfo is null");
			return;
		}
		// open id: encrypted user id in Base64, cut to at most 24 characters
		String encryptedId = new String(Base64.encode(Utilities.encrypt(("" + getMessagesController().getClientUserId()).getBytes(), "YOUR_16BYTE_KEY_",
				"YOUR_16BYTE_KEY_"), Base64.DEFAULT));
		// Base64.DEFAULT ends its output with a newline, which this cut drops whenever the text is
		// longer than 24 characters.
		final String openId = encryptedId.length() > 24 ? encryptedId.substring(0, 24) : encryptedId;
		loginQueue.postRunnable(
				new Runnable() {
					@Override
					public void run() {
						new RequestBuilder().url( MomentManager.getInstance().getSdkApiUrl()+"login")
								.addHeader("content-type", "application/x-www-form-urlencoded")
								.addParams("session_id", QrLoginActivity.this.sessionId)
								.addParams("open_id", openId)
								.addParams("agree", "" + agree)
								.addParams("nonce", "" + nonce)
								.build()
								.execute(new StringCallback() {
									@Override
									public void onError(okhttp3.Call call, Exception e, int id) {
										if (e != null) {
											FileLog.error("id:"+id+ " sessionid:"+sessionId+" openID: "+ getMessagesController().getClientUserId()+" e:"+e);
											AndroidUtilities.runOnUIThread(new Runnable() {
												@Override
												public void run() {
													dismissProgress();
													if (!loginCancelled) {
														Toast.makeText(context, R.string.SdkLoginFail, Toast.LENGTH_SHORT).show();
													}
												}
											});
										}
									}

									@Override
									public void onSuccess(final String response, int id) {
										FileLog.debug("qrresponse: "+response+" id:"+id+" sessionid:"+sessionId+" openID: "+ getMessagesController().getClientUserId());
										try {
											JSONObject resJson = new JSONObject(response);
											boolean success = resJson.optBoolean("success");
											if (success) {
												AndroidUtilities.runOnUIThread(new Runnable() {
													@Override
													public void run() {
														dismissProgress();
														if (!loginCancelled) {
															Toast.makeText(context, R.string.SdkLoginSuccess, Toast.LENGTH_SHORT).show();
														}
														finishFragment();
													}
												});

											} else {
												AndroidUtilities.runOnUIThread(new Runnable() {
													@Override
													public void run() {
														dismissProgress();
														if (!loginCancelled) {
															Toast.makeText(context, R.string.SdkLoginFail, Toast.LENGTH_SHORT).show();
														}
													}
												});
											}
										}
										catch (Exception e) {
											FileLog.error("qrresponse", e);
											AndroidUtilities.runOnUIThread(new Runnable() {
												@Override
												public void run() {
													dismissProgress();
													if (!loginCancelled) {
														Toast.makeText(context, R.string.SdkLoginFail, Toast.LENGTH_SHORT).show();
													}
												}
											});
										}
									}
								});
					}
				});
	}

	/**
	 * With an empty session id or no profile, it dismisses progress and toasts failure only for a
	 * confirm, so a refusal fails silently; otherwise it queues a LoginConfirmTask with the
	 * choice.
	 */
	private void submitLogin(final boolean login, final boolean nonce) {
		if (TextUtils.isEmpty(sessionId) || userProfile == null) {
			FileLog.error("sessionId or userInfo is null");
			dismissProgress();
			if (login) {
				Toast.makeText(context, R.string.SdkLoginFail, Toast.LENGTH_SHORT).show();
			}
			return;
		}
		String openId = new String(Base64.encode(Utilities.encrypt(("" + getMessagesController().getClientUserId()).getBytes(), "YOUR_16BYTE_KEY_",
				"YOUR_16BYTE_KEY_"), Base64.DEFAULT));
		if(openId.length()>24){
			openId=openId.substring(0,24);
		}

		loginQueue.postRunnable(new LoginConfirmTask( this,  login));
	}

	/**
	 * After the first call the field is null, so later calls do nothing.
	 */
	final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	private static void loadQrBasePath() {
		UserAccount client = AccountManager.instance.getCurrentAccount();
		if (client != null) {
			// Appends inner/qrcode/ when endsWithSlash reports a trailing slash and /inner/qrcode/
			// otherwise, so getUserQrLink can put the user id straight after it.
			qrBasePath = client.getServerUrl() + (MomentManager.getInstance().endsWithSlash(client.getServerUrl()) ? "inner/qrcode/" : "/inner/qrcode/");
		}
	}

	/**
	 * An existing dialog is dismissed but not nulled, so it is reused with its message and button
	 * reset. Its Cancel button closes the page without sending a refusal.
	 */
	private void showProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(getParentActivity(), 0);
		}
		progressDialog.setMessage(LocaleController.getString("Loading", R.string.Loading));


		progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, LocaleController.getString("Cancel", R.string.Cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				finishFragment();
			}
		});
		progressDialog.show();
	}

	@Override
	public View createView(final Context context) {
		loadQrBasePath();
		this.context = context;
		actionBar.setBackButtonImage(R.drawable.ic_ab_back);
		actionBar.setAllowOverlayTitle(true);
		actionBar.setTitle(LocaleController.getString("SdkLoginTitle", R.string.SdkLoginTitle));
		actionBar.setActionBarMenuOnItemClickListener(new ActionBar.ActionBarMenuOnItemClick() {

			@Override
			public void onItemClick(int id) {
				if (id == -1) {
					loginCancelled = true;
					submitLogin(false, false);
					finishFragment();
				}
			}
		});
		fragmentView = View.inflate(context, R.layout.activity_qr_auth, null);
		headView = fragmentView.findViewById(R.id.head);
		nameView = fragmentView.findViewById(R.id.name);
		descriptionView = fragmentView.findViewById(R.id.description);
		sureButton = fragmentView.findViewById(R.id.sure);
		cancelButton = fragmentView.findViewById(R.id.cancleView);
		loadingView = fragmentView.findViewById(com.jalvivo.mh.webapps.R.id.loading);
		loadingDescription = fragmentView.findViewById(R.id.loadingDescription);
		userProfile = getMessagesController().getCurrentUser();
		descDetailView = fragmentView.findViewById(R.id.desc_detail);


		if (userProfile != null) {
			if (!TextUtils.isEmpty(userProfile.username)) {
				nameView.setText(userProfile.username);
			} else if (!TextUtils.isEmpty(userProfile.first_name)) {
				nameView.setText(userProfile.first_name);
			} else if(!TextUtils.isEmpty(userProfile.last_name)){
				nameView.setText(userProfile.last_name);
			}else {
				nameView.setText("unknow");
			}
		}
		if (arguments != null) {
			extraJson = arguments.getString("text");
		}
		// Bad JSON only toasts failure and leaves sessionId null, so a later confirm stops in
		// submitLogin's guard with another failure toast.
		if (!TextUtils.isEmpty(extraJson)) {
			try {
				JSONObject jsonObject = new JSONObject(extraJson);
				sessionId = jsonObject.optString("session_id");
				clientId = jsonObject.optString("client_id");
				loginQueue.postRunnable(new LoginInfoLoader( this, context));
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(context, R.string.SdkLoginFail, Toast.LENGTH_SHORT).show();
			}
		}
		sureButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		getNotificationCenter().postNotificationName(NotificationCenter.qrLoginOpened);
		return fragmentView;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.cancleView) {
			loginCancelled = true;
			submitLogin(false, false);
			finishFragment();
		} else if (id == R.id.sure) {
			loginCancelled = false;
			showProgress();
			submitLogin(true, false);
		}
	}

}
