package org.welnovel.ui.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.welnovel.messenger.UserConfig;
import org.welnovel.tgnet.NetObjects;

/**
 * One tab of the emoji keyboard's strip: a category icon, or a sticker set shown by its first
 * sticker.
 */
public class MainTabItemView extends FrameLayout {

    final ImageView imageView;

    public MainTabItemView(Context context, boolean large) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        addView(imageView, LayoutHelper.createFrame(large ? 40 : 30, large ? 40 : 30, Gravity.CENTER));
    }

    public void setIcon(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public void setStickerSet(NetObjects.StickerSetCovered stickerSet) {
        imageView.setImageDrawable(new Detail(0, UserConfig.selectedAccount, stickerSet.documents.get(0).id));
    }

    public Drawable getIcon() {
        return imageView.getDrawable();
    }
}
