package org.welnovel.ui.ActionBar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import org.welnovel.messenger.MessagesController;
import org.welnovel.messenger.NotificationCenter;
import org.welnovel.messenger.UserConfig;
import org.welnovel.tgnet.ConnectionsManager;
import org.welnovel.ui.LaunchActivity;

/**
 * A page of the app, hosted by LaunchActivity: created with onFragmentCreate, built by createView,
 * shown by presentFragment and closed by finishFragment.
 */
public abstract class BaseFragment {

    protected View fragmentView;
    protected ActionBar actionBar;
    protected Bundle arguments;
    protected int currentAccount = UserConfig.selectedAccount;
    protected LaunchActivity parentActivity;

    public BaseFragment() {
    }

    public BaseFragment(Bundle args) {
        arguments = args;
    }

    public boolean onFragmentCreate() {
        return true;
    }

    public void onFragmentDestroy() {
    }

    public View createView(Context context) {
        return null;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** The answer of an activity started from the page (the activity hands it to the page on top). */
    public void onActivityResultFragment(int requestCode, int resultCode, android.content.Intent data) {
    }

    /** Returns true when the page may close on back. */
    public boolean onBackPressed() {
        return true;
    }

    public ActionBar createActionBar(Context context) {
        return new ActionBar(context);
    }

    public void setActionBar(ActionBar bar) {
        actionBar = bar;
    }

    public void setParentActivity(LaunchActivity activity) {
        parentActivity = activity;
    }

    public View getFragmentView() {
        return fragmentView;
    }

    public ActionBar getActionBar() {
        return actionBar;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public int getCurrentAccount() {
        return currentAccount;
    }

    public Activity getParentActivity() {
        return parentActivity;
    }

    public Context getContext() {
        return parentActivity;
    }

    public boolean presentFragment(BaseFragment fragment) {
        return parentActivity != null && parentActivity.presentFragment(fragment);
    }

    public void finishFragment() {
        if (parentActivity != null) {
            parentActivity.removeFragment(this);
        }
    }

    public MessagesController getMessagesController() {
        return MessagesController.getInstance(currentAccount);
    }

    public NotificationCenter getNotificationCenter() {
        return NotificationCenter.getInstance(currentAccount);
    }

    public UserConfig getUserConfig() {
        return UserConfig.getInstance(currentAccount);
    }

    public ConnectionsManager getConnectionsManager() {
        return ConnectionsManager.getInstance(currentAccount);
    }

    private static int lastClassGuid;
    /** The page's own number, for what it asks of the activity while it shows. */
    protected int classGuid = ++lastClassGuid;
    protected boolean swipeBackEnabled = true;

    /** Shows a dialog of the page, while the page has an activity. */
    public android.app.Dialog showDialog(android.app.Dialog dialog) {
        if (dialog == null || parentActivity == null || parentActivity.isFinishing()) {
            return null;
        }
        dialog.show();
        return dialog;
    }
}
