package org.welnovel.ui;

import com.tencent.shadow.core.runtime.ShadowActivity;

/**
 * The root of the app's own activities.
 */
public class BaseActivity extends ShadowActivity {
}
