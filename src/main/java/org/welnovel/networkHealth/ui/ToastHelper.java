package org.welnovel.networkHealth.ui;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import org.welnovel.messenger.LocaleController;

/**
 * 网络健康模块的toast
 */
public final class ToastHelper {

    /**
     * The key and integer are passed to LocaleController.getString, and type is used as the Toast
     * duration.
     */
    public static void showToast(String key,int args0,FragmentActivity context,int type){
        Toast.makeText(context,LocaleController.getString(key,args0),type).show();
    }

}
