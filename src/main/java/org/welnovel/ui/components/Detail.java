package org.welnovel.ui.components;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.LongSparseArray;

import org.welnovel.messenger.UserConfig;
import org.welnovel.tgnet.NetObjects;

/**
 * A custom emoji drawn from its document (a round placeholder until its animation loads). Each
 * account keeps the emoji documents it has been given, to find them by id.
 */
public class Detail extends Drawable {

    private static final LongSparseArray<NetObjects.Document>[] documents = new LongSparseArray[UserConfig.MAX_ACCOUNT_COUNT];

    public final long documentId;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Detail(int cacheType, int account, long documentId) {
        this.documentId = documentId;
        paint.setColor(0xfff5b400);
    }

    public static synchronized NetObjects.Document findDocument(int account, long documentId) {
        return documents[account] == null ? null : documents[account].get(documentId);
    }

    /** Keeps an emoji document the account has been given. */
    public static synchronized void addDocument(int account, NetObjects.Document document) {
        if (documents[account] == null) {
            documents[account] = new LongSparseArray<>();
        }
        documents[account].put(document.id, document);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), Math.min(getBounds().width(), getBounds().height()) / 2f, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
