/*
 * Closes the QR login page, reaching it through the confirmation callback's task, after a result
 * toast.
 */
package org.welnovel.ui.ptactivities;

class CloseAfterDelay implements Runnable {

	final LoginConfirmCallback callback;

	CloseAfterDelay(final LoginConfirmCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.task.activity.finishFragment();
	}
}
