package org.welnovel.ui.components;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.welnovel.messenger.AndroidUtilities;

/**
 * Layout params in dp: a size of -1 is MATCH_PARENT and -2 WRAP_CONTENT.
 */
public class LayoutHelper {

    private static int size(float size) {
        return size < 0 ? (int) size : AndroidUtilities.dp(size);
    }

    public static FrameLayout.LayoutParams createFrame(float width, float height, int gravity,
                                                       float left, float top, float right, float bottom) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size(width), size(height), gravity);
        params.setMargins(AndroidUtilities.dp(left), AndroidUtilities.dp(top), AndroidUtilities.dp(right), AndroidUtilities.dp(bottom));
        return params;
    }

    public static FrameLayout.LayoutParams createFrame(float width, float height, int gravity) {
        return new FrameLayout.LayoutParams(size(width), size(height), gravity);
    }

    public static LinearLayout.LayoutParams createLinear(float width, float height, float weight, int gravity,
                                                         float left, float top, float right, float bottom) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size(width), size(height), weight);
        params.gravity = gravity;
        params.setMargins(AndroidUtilities.dp(left), AndroidUtilities.dp(top), AndroidUtilities.dp(right), AndroidUtilities.dp(bottom));
        return params;
    }

    public static LinearLayout.LayoutParams createLinear(float width, float height, int gravity,
                                                         float left, float top, float right, float bottom) {
        return createLinear(width, height, 0, gravity, left, top, right, bottom);
    }

    public static LinearLayout.LayoutParams createLinear(float width, float height, float weight) {
        return new LinearLayout.LayoutParams(size(width), size(height), weight);
    }

    public static LinearLayout.LayoutParams createLinear(float width, float height) {
        return new LinearLayout.LayoutParams(size(width), size(height));
    }

    public static LinearLayout.LayoutParams createWeightedLinear(float width, float height, float weight, int gravity) {
        return createLinear(width, height, weight, gravity, 0, 0, 0, 0);
    }

    public static ViewGroup.LayoutParams createSize(float width, float height) {
        return new ViewGroup.LayoutParams(size(width), size(height));
    }

    // the same with whole-number sizes, as Kotlin callers pass them
    public static FrameLayout.LayoutParams createFrame(int width, int height, int gravity) {
        return createFrame((float) width, (float) height, gravity);
    }

    public static FrameLayout.LayoutParams createFrame(int width, float height, int gravity, float left, float top, float right, float bottom) {
        return createFrame((float) width, height, gravity, left, top, right, bottom);
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return createLinear((float) width, (float) height, gravity, (float) left, (float) top, (float) right, (float) bottom);
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, float weight, int gravity, float left, float top, float right, float bottom) {
        return createLinear((float) width, (float) height, weight, gravity, left, top, right, bottom);
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, float weight) {
        return createLinear((float) width, (float) height, weight);
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height) {
        return createLinear((float) width, (float) height);
    }

    public static LinearLayout.LayoutParams createWeightedLinear(int width, int height, float weight, int gravity) {
        return createWeightedLinear((float) width, (float) height, weight, gravity);
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, int gravity) {
        return createLinear((float) width, (float) height, gravity, 0, 0, 0, 0);
    }
}
