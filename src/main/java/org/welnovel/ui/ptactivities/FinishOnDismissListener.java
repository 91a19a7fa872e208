/*
 * Dismiss listener that closes the given LoginHost page each time the dialog it is attached to is
 * dismissed.
 */
package org.welnovel.ui.ptactivities;

import android.content.DialogInterface;

public final class FinishOnDismissListener implements DialogInterface.OnDismissListener {
  public FinishOnDismissListener(LoginHost host) {
    this.host = host;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    this.host.finishFragment();
  }
  
  public final LoginHost host;
}
