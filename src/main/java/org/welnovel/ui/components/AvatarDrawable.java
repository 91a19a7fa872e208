package org.welnovel.ui.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import org.welnovel.messenger.AndroidUtilities;

/**
 * A user's placeholder avatar: their initials on a circle whose colour follows the user's id.
 */
public class AvatarDrawable extends Drawable {

    private static final int[] COLORS = {0xffe56555, 0xfff28c48, 0xff8e85ee, 0xff76c84d, 0xff5fbed5, 0xff549cdd, 0xfff2749a};

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String initials = "";

    public AvatarDrawable() {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The colour from the id and the initials from the names (the last argument changes nothing here). */
    public void setInfo(long id, String firstName, String lastName, boolean reserved) {
        circlePaint.setColor(COLORS[(int) Math.abs(id % COLORS.length)]);
        StringBuilder text = new StringBuilder();
        if (firstName != null && !firstName.isEmpty()) {
            text.appendCodePoint(firstName.codePointAt(0));
        }
        if (lastName != null && !lastName.isEmpty()) {
            text.appendCodePoint(lastName.codePointAt(0));
        }
        initials = text.toString().toUpperCase();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), size / 2, circlePaint);
        textPaint.setTextSize(size * 0.4f);
        canvas.drawText(initials, bounds.exactCenterX(), bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return AndroidUtilities.dp(50);
    }

    @Override
    public int getIntrinsicHeight() {
        return AndroidUtilities.dp(50);
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        circlePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** The placeholder of a user's profile. */
    public void setProfile(org.welnovel.tgnet.NetObjects.UserProfile user) {
        setInfo(user.id, user.first_name, user.last_name, false);
    }
}
