/*
 * Posted by PhotoUploadCallback after a successful upload: posts an interface update and a user
 * info change through the owner's notification center, then saves the user config.
 */
package org.welnovel.ui;

import org.welnovel.messenger.NotificationCenter;

class PhotoUpdateRunnable implements Runnable {
	final PhotoUploadCallback listener;
	PhotoUpdateRunnable(PhotoUploadCallback listener) {
	this.listener = listener;
	}
	@Override
	public void run() {
	listener.owner.getNotificationCenter().postNotificationName(NotificationCenter.updateInterfaces, 1535);
	listener.owner.getNotificationCenter().postNotificationName(NotificationCenter.userInfoChanged);
	listener.owner.getUserConfig().saveConfig(true);
	}
	}
