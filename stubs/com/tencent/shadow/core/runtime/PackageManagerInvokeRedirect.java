/*
 * Stand-in for the plug-in framework's PackageManagerInvokeRedirect
 * (com.tencent.shadow.core.runtime): the plug-in's package queries go to the app's own package
 * manager, since the plug-in is the app here.
 */
package com.tencent.shadow.core.runtime;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageManagerInvokeRedirect {
    public static ApplicationInfo getApplicationInfo(ClassLoader classLoader, String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return ShadowApplication.current.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public static PackageInfo getPackageInfo(ClassLoader classLoader, String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return ShadowApplication.current.getPackageManager().getPackageInfo(packageName, flags);
    }
}
