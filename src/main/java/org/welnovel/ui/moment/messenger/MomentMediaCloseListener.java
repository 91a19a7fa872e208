/*
 * Callback that closes the shared MomentMediaViewer, passing false, whenever it is invoked.
 */
package org.welnovel.ui.moment.messenger;

import org.welnovel.ui.MomentMediaViewer;
import org.welnovel.ui.components.ActionCallback;

class MomentMediaCloseListener implements ActionCallback {
    final MomentFragment owner;

    MomentMediaCloseListener(MomentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... objects) {
        // The arguments passed to call are not read.
        MomentMediaViewer.getInstance().close(false);
    }
}
