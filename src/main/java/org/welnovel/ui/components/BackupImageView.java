package org.welnovel.ui.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import org.welnovel.messenger.ImageReceiver;
import org.welnovel.tgnet.NetObjects;

/**
 * An image view for a file the app keeps (a user's photo): the image once it is in the local
 * cache, else the placeholder; its corners rounded by the round radius.
 */
public class BackupImageView extends ImageView {

    private int roundRadius;
    private final ImageReceiver imageReceiver = new ImageReceiver();

    public BackupImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoundRadius(int radius) {
        roundRadius = radius;
    }

    public void setImage(NetObjects.FileLocation location, String filter, Drawable thumb, Object parentObject) {
        imageReceiver.setImage(location, filter, thumb, null, 0);
        Bitmap bitmap = imageReceiver.getBitmap();
        if (bitmap == null) {
            setImageDrawable(thumb);
            return;
        }
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
        drawable.setCornerRadius(roundRadius);
        setImageDrawable(drawable);
    }

    public void setPhotoHolder(Drawable holder) {
        setImageDrawable(holder);
    }
}
