/*
 * Handles the reply to a profile photo upload. On success it finds the current user, builds a
 * profile photo from sizes near 100 and 1000 of the uploaded photo, sets it on the user, clears
 * that user's stored photos, and queues PhotoUpdateRunnable on the UI thread. On error it passes
 * the error and request to ErrorAlerts.
 */
package org.welnovel.ui;

import java.util.ArrayList;

import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.messenger.PhotoSizeUtils;
import org.welnovel.tgnet.NetObjects;
import org.welnovel.tgnet.RpcResponse;
import org.welnovel.ui.components.ErrorAlerts;

class PhotoUploadCallback implements org.welnovel.tgnet.RequestCallback {

    final ProfileSetupActivity owner;
    final NetObjects.UploadPhotoRequest request;

    PhotoUploadCallback(ProfileSetupActivity owner, NetObjects.UploadPhotoRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onResponse(RpcResponse response, NetObjects.RpcError error) {
        if (error == null) {
            NetObjects.UserProfile user = owner.getMessagesController().getUser(owner.getUserConfig().getClientUserId());
            // If the controller has no such user, the config's current user is put into the
            // controller. If the config has none either, the method returns without changing
            // anything or posting updates.
            if (user == null) {
                user = owner.getUserConfig().getCurrentUser();
                if (user == null) {
                    return;
                }
                owner.getMessagesController().putUser(user, false);
            } else {
                owner.getUserConfig().setCurrentUser(user);
            }
            NetObjects.UploadedPhoto res = (NetObjects.UploadedPhoto)response;
            ArrayList<NetObjects.PhotoSize> sizes = res.photo.sizes;
            NetObjects.PhotoSize smallSize = PhotoSizeUtils.getClosestPhotoSize(sizes, 100);
            NetObjects.PhotoSize bigSize = PhotoSizeUtils.selectPhotoSize(sizes, 1000,false);
            NetObjects.ProfilePhoto photo = new NetObjects.UserProfilePhoto();
            photo.photo_id = res.photo.id;
            // Either size lookup may return null, and the matching photo field is then left unset.
            if (smallSize != null) {
                photo.photo_small = smallSize.location;
            }
            if (bigSize != null) {
                photo.photo_big = bigSize.location;
            }
            user.photo = photo;
            owner.getMessagesStorage().clearUserPhotos(user.id);
            AndroidUtilities.runOnUIThread(new PhotoUpdateRunnable(this));
        } else {
            ErrorAlerts.processError(owner.getCurrentAccount(), error, null, request);
        }
    }
}
