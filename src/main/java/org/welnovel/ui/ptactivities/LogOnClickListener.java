/*
 * Dialog click listener that only calls FileLog.cleanupLogs, whichever button was pressed.
 */
package org.welnovel.ui.ptactivities;

import android.content.DialogInterface;

import org.welnovel.messenger.FileLog;

public final class LogOnClickListener implements DialogInterface.OnClickListener {
  public LogOnClickListener() {}

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    FileLog.cleanupLogs();
  }
}
