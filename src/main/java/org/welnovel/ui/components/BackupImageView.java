package org.welnovel.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.messenger.ImageReceiver;
import org.welnovel.messenger.Utilities;
import org.welnovel.messenger.ad.AdUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

/**
 * An image from an address (a web address, fetched once into the cache folder, or a file), drawn
 * with rounded corners and, when asked, a thin outline.
 */
public class BackupImageView extends View {

    private final ImageReceiver imageReceiver = new ImageReceiver();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private String imageUrl;
    private int roundRadius;
    private boolean stroke;

    public BackupImageView(Context context) {
        this(context, null);
    }

    public BackupImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(AndroidUtilities.dp(1));
        strokePaint.setColor(0x33000000);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ImageReceiver getImageReceiver() {
        return imageReceiver;
    }

    /** A picture from a web address or a file; the thumb shows while none has come. */
    public void setImage(String url, String filter, Drawable thumb) {
        imageUrl = url;
        placeholder = thumb;
        invalidate();
        Utilities.globalQueue.postRunnable(() -> {
            File file = new File(url);
            if (url.startsWith("http")) {
                file = new File(getContext().getCacheDir(), "img_" + Integer.toHexString(url.hashCode()));
                if (!file.exists()) {
                    byte[] data;
                    try {
                        data = AdUtils.Companion.downloadUrl(new URL(url));
                    } catch (java.net.MalformedURLException e) {
                        data = null;
                    }
                    if (data == null) {
                        return;
                    }
                    File tmp = new File(file.getPath() + ".tmp");
                    try (FileOutputStream out = new FileOutputStream(tmp)) {
                        out.write(data);
                    } catch (java.io.IOException e) {
                        tmp.delete();
                        return;
                    }
                    if (!tmp.renameTo(file)) {
                        tmp.delete();
                        return;
                    }
                }
            }
            String path = file.getPath();
            AndroidUtilities.runOnUIThread(() -> {
                if (url.equals(imageUrl)) {
                    imageReceiver.setImage(path, 1);
                    placeholder = imageReceiver.hasImage() ? null : thumb;
                    invalidate();
                }
            });
        });
    }

    public void setRoundRadius(int value) {
        roundRadius = value;
        imageReceiver.setRoundRadius(value);
        invalidate();
    }

    public void setStroke(boolean value) {
        stroke = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (placeholder != null) {
            placeholder.setBounds(0, 0, getWidth(), getHeight());
            placeholder.draw(canvas);
        }
        imageReceiver.setImageCoords(0, 0, getWidth(), getHeight());
        imageReceiver.draw(canvas);
        if (stroke) {
            rect.set(0, 0, getWidth(), getHeight());
            rect.inset(strokePaint.getStrokeWidth() / 2, strokePaint.getStrokeWidth() / 2);
            canvas.drawRoundRect(rect, roundRadius, roundRadius, strokePaint);
        }
    }

    private Drawable placeholder;

    /** A file the app keeps (a user's photo), from the local cache; the thumb while it is not there. */
    public void setImage(org.welnovel.tgnet.NetObjects.FileLocation location, String filter, Drawable thumb, Object parentObject) {
        imageReceiver.setImage(location, filter, thumb, null, 0);
        placeholder = imageReceiver.getBitmap() == null ? thumb : null;
        invalidate();
    }

    /** The placeholder shown under the image (a user's initials). */
    public void setPhotoHolder(Drawable holder) {
        placeholder = holder;
        invalidate();
    }
}
