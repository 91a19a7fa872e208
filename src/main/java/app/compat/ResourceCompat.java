/*
 * Static helpers that load color state lists through ContextCompat and drawables through
 * AppCompat's internal ResourceManagerInternal singleton.
 */
package app.compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

/**
 * Silences the lint check for restricted library APIs, which the ResourceManagerInternal call
 * would otherwise trigger.
 */
@android.annotation.SuppressLint("RestrictedAPI")
public final class ResourceCompat {
    /**
     * A private constructor allows static use only.
     */
    private ResourceCompat() {
    }
    
    
    public static ColorStateList getColorStateList(@NonNull Context context,
                                                   @ColorRes int id) {
        return ContextCompat.getColorStateList(context, id);
    }
    
    
    /**
     * The result can be null, so callers must check it.
     */
    @Nullable
    public static Drawable getDrawable(@NonNull Context context,
                                       @DrawableRes int id) {
        return ResourceManagerInternal.get().getDrawable(context, id);
    }
}
