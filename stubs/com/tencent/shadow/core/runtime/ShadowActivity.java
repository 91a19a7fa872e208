/*
 * Stand-in for the plug-in framework's ShadowActivity (com.tencent.shadow.core.runtime), the root
 * of every plug-in activity. With no host to delegate to, it is an ordinary AppCompat activity
 * (a FragmentActivity, as the plug-in's code hands it on).
 */
package com.tencent.shadow.core.runtime;

import androidx.appcompat.app.AppCompatActivity;

public class ShadowActivity extends AppCompatActivity {
}
