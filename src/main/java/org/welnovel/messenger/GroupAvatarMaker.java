/*
 * Combines up to four user photos into one circular group avatar bitmap. createMergedAvatar turns
 * each user into a bitmap, trying the cached small photo file, then the image receiver, then a
 * rendered placeholder, and passes the list to mergeBitmaps. mergeBitmaps stores the canvas size
 * in the static fields, clips to a circle and picks a layout by list size: one full image, two
 * halves, three 120-degree sectors or four quarters. drawPhotoSlice crops and places each image in
 * its slot, and drawDividers then draws white lines over the seams.
 */
package org.welnovel.messenger;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import java.io.File;
import java.util.ArrayList;

import org.welnovel.tgnet.NetObjects;
import org.welnovel.ui.components.AvatarDrawable;

import static java.lang.Math.ceil;
import static java.lang.Math.pow;
import static java.lang.Math.sqrt;

public class GroupAvatarMaker {
    /**
     * Slot codes passed to drawPhotoSlice; their values only need to be distinct, since each is
     * matched by a separate equality test.
     */
    private final static int SLOT_FULL = 0;
    private final static int SLOT_RIGHT = 2;
    private final static int SLOT_LEFT = 1;
    private final static int SLOT_TRIANGLE_LEFT = 7;
    private final static int SLOT_TRIANGLE_RIGHT = 8;
    private final static int SLOT_TRIANGLE_TOP = 9;
    private final static int SLOT_TOP_HALF = 3;
    private final static int SLOT_BOTTOM_HALF = 4;
    private final static int SLOT_QUARTER_TOP = 5;
    private final static int SLOT_QUARTER_BOTTOM = 6;
    /**
     * Canvas size read by drawPhotoSlice and drawDividers; mergeBitmaps must set these before
     * either is called, and they keep the last call's values afterwards.
     */
    private static int canvasWidth;
    private static int canvasHeight;

    /**
     * Euclidean distance rounded up, used as the side of a square scaled copy large enough to
     * cover the slot's diagonal or edge.
     */
    private static double distance(double x1, double y1, double x2, double y2) {
        double distance = ceil(Math.sqrt(pow((x1 - x2), 2) + pow((y1 - y2), 2)));
        return distance;
    }

    private static void drawPhotoSlice(Canvas canvas, Bitmap bitmap, int position) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // SCREEN mode: on the new transparent canvas the source appears unchanged, while wherever
        // slices overlap the result is lightened rather than replaced.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        if (position == SLOT_FULL) {
            canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap, canvasWidth, canvasHeight, false), 0, 0, paint);
        } else if (position == SLOT_LEFT) {
            // For a 100x100 canvas v = ceil(sqrt(50²+100²)) = 112, so the photo is scaled to
            // 112x112 and a 50x100 window is cut at x = (112-100)/2 + 25 = 31, y = 6, then drawn
            // at x 0.
            int v = (int) distance(canvasWidth / 2.0, 0, 0, canvasHeight);
            canvas.drawBitmap(Bitmap.createBitmap(Bitmap.createScaledBitmap(bitmap, v, v, false), (v - canvasWidth) / 2 + canvasWidth / 2 / 2, (v - canvasWidth) / 2, canvasWidth / 2, canvasHeight), 0, 0, paint);
        } else if (position == SLOT_RIGHT) {
            int v = (int) distance(canvasWidth / 2.0, 0, 0, canvasHeight);
            // Same crop as SLOT_LEFT, but drawn at x = canvasWidth/2, so it fills the right half.
            canvas.drawBitmap(Bitmap.createBitmap(Bitmap.createScaledBitmap(bitmap, v, v, false), (v - canvasWidth) / 2 + canvasWidth / 2 / 2, (v - canvasWidth) / 2, canvasWidth / 2, canvasHeight), canvasWidth / 2, 0, paint);
        } else if (position == SLOT_TOP_HALF) {
            // Quarter slots: for 100x100, v = ceil(sqrt(50²+50²)) = 71 and the 50x50 window starts
            // at (10,10) of the 71x71 copy; the four quarter branches differ only in where they
            // draw it, here the top-left quarter.
            int v = (int) distance(canvasWidth / 2, 0, 0, canvasHeight / 2);
            canvas.drawBitmap(Bitmap.createBitmap(Bitmap.createScaledBitmap(bitmap, v, v, false), (v - canvasWidth / 2) / 2, (v - canvasWidth / 2) / 2, canvasWidth / 2, canvasHeight / 2), 0, 0, paint);
        } else if (position == SLOT_BOTTOM_HALF) {
            int v = (int) distance(canvasWidth / 2, 0, 0, canvasHeight / 2);
            // Drawn in the bottom-left quarter.
            canvas.drawBitmap(Bitmap.createBitmap(Bitmap.createScaledBitmap(bitmap, v, v, false), (v - canvasWidth / 2) / 2, (v - canvasWidth / 2) / 2, canvasWidth / 2, canvasHeight / 2), 0, canvasHeight / 2, paint);
        } else if (position == SLOT_QUARTER_TOP) {
            int v = (int) distance(canvasWidth / 2, 0, 0, canvasHeight / 2);
            // Drawn in the top-right quarter.
            canvas.drawBitmap(Bitmap.createBitmap(Bitmap.createScaledBitmap(bitmap, v, v, false), (v - canvasWidth / 2) / 2, (v - canvasWidth / 2) / 2, canvasWidth / 2, canvasHeight / 2), canvasWidth / 2, 0, paint);
        } else if (position == SLOT_QUARTER_BOTTOM) {
            int v = (int) distance(canvasWidth / 2, 0, 0, canvasHeight / 2);
            // Drawn in the bottom-right quarter.
            canvas.drawBitmap(Bitmap.createBitmap(Bitmap.createScaledBitmap(bitmap, v, v, false), (v - canvasWidth / 2) / 2, (v - canvasWidth / 2) / 2, canvasWidth / 2, canvasHeight / 2), canvasWidth / 2, canvasHeight / 2, paint);
        } else if (position == SLOT_TRIANGLE_LEFT) {
            float startAngle = -90;
            float sweepAngle = -120;
            float offSet = 0;
            // v is the side of the triangle inscribed in the circle, from the top point to the
            // point at 150 degrees: for 100x100, dx = 43.3, dy = 75, v = 87.
            int v = (int) distance(canvasWidth / 2, offSet, canvasWidth / 2 - sqrt(3) * canvasWidth / 4, canvasHeight * 0.75f);
            // The 50x75 window starts at x = (int)18.5 - 10 = 8, y = 6 in the 87x87 copy, 10
            // pixels left of centre.
            Bitmap newBitmap = Bitmap.createBitmap(Bitmap.createScaledBitmap(bitmap, v, v, false), (int) ((v - canvasWidth * 0.5) / 2) - 10, (int) (v - canvasHeight * 0.75) / 2, canvasWidth / 2, (int) (canvasHeight * 0.75));
            Path path = new Path();
            // Android angles run clockwise from the positive x axis, so starting at -90 (top) and
            // sweeping -120 reaches 150 degrees (lower left); the line to the centre closes a
            // sector covering the left third.
            path.arcTo(new RectF(0, 0, canvasWidth, canvasHeight), startAngle, sweepAngle);
            path.lineTo(canvasWidth / 2, canvasHeight / 2);
            path.close();
            // save/restore limits the sector clip to this slice and keeps the circle clip set in
            // mergeBitmaps for later slices.
            canvas.save();
            canvas.clipPath(path);
            canvas.drawBitmap(newBitmap, 0, 0, paint);
            canvas.restore();
        } else if (position == SLOT_TRIANGLE_RIGHT) {
            float startAngle = -90;
            float sweepAngle = 120;
            float offSet = 0;
            int v = (int) distance(canvasWidth / 2, offSet, canvasWidth / 2 - sqrt(3) * canvasWidth / 4, canvasHeight * 0.75f);
            // The window starts 10 pixels right of centre instead, x = 18 + 10 = 28 for 100x100,
            // and is drawn at x = canvasWidth/2.
            Bitmap newBitmap = Bitmap.createBitmap(Bitmap.createScaledBitmap(bitmap, v, v, false), (int) ((v - canvasWidth * 0.5) / 2) + 10, (int) (v - canvasHeight * 0.75) / 2, canvasWidth / 2, (int) (canvasHeight * 0.75));
            Path path = new Path();
            // Sweeping +120 from the top ends at 30 degrees (lower right), giving the right-hand
            // sector.
            path.arcTo(new RectF(0, 0, canvasWidth, canvasHeight), startAngle, sweepAngle);
            path.lineTo(canvasWidth / 2, canvasHeight / 2);
            path.close();
            canvas.save();
            canvas.clipPath(path);
            canvas.drawBitmap(newBitmap, canvasWidth / 2, 0, paint);
            canvas.restore();
        } else if (position == SLOT_TRIANGLE_TOP) {
            float startAngle = 30;
            float sweepAngle = 120;
            int v = (int) distance(canvasWidth / 2, 0, canvasWidth / 2 - sqrt(3) * (canvasWidth / 4), canvasHeight * 0.75f);
            // Takes the full width of the scaled copy and a centred half-height band: for 100x100,
            // an 87x50 window from y = 18, drawn at (6, 50) across the lower half.
            Bitmap newBitmap = Bitmap.createBitmap(Bitmap.createScaledBitmap(bitmap, v, v, false), 0, (v - canvasHeight / 2) / 2, v, canvasHeight / 2);
            int left = (int) (canvasWidth / 2 - sqrt(3) * (canvasWidth / 4));
            int top = canvasHeight / 2;
            Path path = new Path();
            // From 30 to 150 degrees the arc runs along the bottom of the circle, so this clip is
            // the lower sector between the other two.
            path.arcTo(new RectF(0, 0, canvasWidth, canvasHeight), startAngle, sweepAngle);
            path.lineTo(canvasWidth / 2, canvasHeight / 2);
            path.close();
            canvas.save();
            canvas.clipPath(path);
            canvas.drawBitmap(newBitmap, left, top, paint);
            canvas.restore();
        }
    }

    /**
     * White lines one dp wide over the seams of the layout for count; any count other than 2, 3 or
     * 4 draws nothing.
     */
    private static void drawDividers(Canvas c, int count) {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        float size = 1 * AndroidUtilities.dp(1);
        paint.setStrokeWidth(size);
        if (count == 2) {
            c.drawLine(canvasWidth / 2, 0, canvasWidth / 2, canvasHeight, paint);
        } else if (count == 3) {
            // The spokes run from the centre to the top and to the circle points at 150 and 30
            // degrees (x = w/2 ∓ √3·w/4, y = 3h/4), matching the edges of the three sector clips.
            c.drawLine(canvasWidth / 2, canvasHeight / 2, canvasWidth / 2, 0, paint);
            c.drawLine(canvasWidth / 2, canvasHeight / 2, (float) (canvasWidth / 2 - sqrt(3) * canvasWidth / 4), canvasHeight * 0.75f, paint);
            c.drawLine(canvasWidth / 2, canvasHeight / 2, (float) (canvasWidth / 2 + sqrt(3) * canvasWidth / 4), canvasHeight * 0.75f, paint);
        } else if (count == 4) {
            c.drawLine(canvasWidth / 2, 0, canvasWidth / 2, canvasHeight, paint);
            c.drawLine(0, canvasHeight / 2, canvasWidth, canvasHeight / 2, paint);
        }
    }

    /**
     * Returns null for a null list; otherwise builds one bitmap per user in list order, so the
     * layout follows mergeBitmaps' rules for that count.
     */
    public static Bitmap createMergedAvatar(ArrayList<NetObjects.User> photos, int cWidth, int cHeight) {
        if (photos == null)
            return null;
        ImageReceiver imageReceiver = new ImageReceiver();
        // One drawable is reused for every user; setInfo runs first in each pass so the
        // placeholder reflects the current user.
        AvatarDrawable avatarDrawable = new AvatarDrawable();
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        for (int i=0;i<photos.size();i++){
            NetObjects.User user = photos.get(i);
            avatarDrawable.setInfo(user.user_id, user.first_name, user.last_name, false);
            Bitmap bitmap = null;
            if(user.photo == null){
                FileLog.warn("formatMergePhotos---photo is null");
            }
            // Prefers the cached small photo file; if decoding yields null, asks the image
            // receiver for the same photo with avatarDrawable as placeholder.
            if(user.photo != null && user.photo.photo_small != null){
                File file = FileLoader.getFilePath(user.photo.photo_small,true);
                bitmap = BitmapFactory.decodeFile(file.toString());
                if(bitmap == null){
                    imageReceiver.setImage(user.photo.photo_small, "50_50", avatarDrawable, null, 0);
                    bitmap = imageReceiver.getBitmap();
                }
            }
            // A user still without a bitmap gets the placeholder drawable rendered, so the list
            // keeps one entry per user.
            if(bitmap == null){
                bitmap = DrawableUtils.toBitmap(avatarDrawable, 0, 0);
            }
            bitmaps.add(bitmap);
        }
        return GroupAvatarMaker.mergeBitmaps(bitmaps,cWidth,cHeight);
    }

    /**
     * Sets the shared canvas size, then draws into a new ARGB_8888 bitmap clipped to a circle of
     * radius cWidth/2. Sizes outside 1–4, including empty, return a fully transparent bitmap; a
     * null entry leaves its slot transparent.
     */
    public static Bitmap mergeBitmaps(ArrayList<Bitmap> images,int cWidth, int cHeight) {
        canvasWidth = cWidth;
        canvasHeight = cHeight;
        Bitmap newBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        // clip to a circle
        Path path = new Path();
        path.addCircle(canvasWidth/2, canvasHeight/2,canvasWidth/2, Path.Direction.CCW);
        // Turns on anti-aliasing and bitmap filtering for every draw on this canvas, including the
        // scaled slices.
        PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.setDrawFilter(pfd);
        canvas.clipPath(path);
        int count = images.size();
        switch (count) {
            case 1: {
                if (images.get(0) != null)
                    drawPhotoSlice(canvas, images.get(0), SLOT_FULL);
            }
            break;
            case 2:{
                // The first image fills the right half and the second the left.
                if (images.get(0) != null)
                    drawPhotoSlice(canvas, images.get(0), SLOT_RIGHT);
                if (images.get(1) != null)
                    drawPhotoSlice(canvas, images.get(1), SLOT_LEFT);
                // Dividers are drawn after the slices so they stay on top.
                drawDividers(canvas, 2);
            }
            break;
            case 3:{
                // First image takes the right sector, second the left, third the lower one.
                if (images.get(0) != null)
                    drawPhotoSlice(canvas, images.get(0),  SLOT_TRIANGLE_RIGHT);
                if (images.get(1) != null)
                    drawPhotoSlice(canvas, images.get(1),  SLOT_TRIANGLE_LEFT);
                if (images.get(2) != null)
                    drawPhotoSlice(canvas, images.get(2),  SLOT_TRIANGLE_TOP);
                drawDividers(canvas, 3);
            }
            break;
            case 4:{
                // First image top-right, second top-left, third bottom-left, fourth bottom-right.
                if (images.get(0) != null)
                    drawPhotoSlice(canvas, images.get(0), SLOT_QUARTER_TOP);
                if (images.get(1) != null)
                    drawPhotoSlice(canvas, images.get(1), SLOT_TOP_HALF);
                if (images.get(2) != null)
                    drawPhotoSlice(canvas, images.get(2), SLOT_BOTTOM_HALF);
                if (images.get(3) != null)
                    drawPhotoSlice(canvas, images.get(3), SLOT_QUARTER_BOTTOM);
                drawDividers(canvas, 4);
            }
            break;
        }
        return newBitmap;
    }
}
