/*
 * Stand-in for the plug-in framework's ShadowService (com.tencent.shadow.core.runtime): an
 * ordinary Service here.
 */
package com.tencent.shadow.core.runtime;

import android.app.Service;

public abstract class ShadowService extends Service {
}
