package org.welnovel.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.welnovel.messenger.AndroidUtilities;

/**
 * Shows a secret (self-destructing) photo over the whole screen, with a top bar (close button and
 * the sender's name) centred in the title bar's height below the status bar.
 */
public class SecretMediaViewer {

    FrameLayout containerView;
    LinearLayout topView;

    /** Opens the viewer over the activity's content. */
    public void open(Activity activity, Bitmap photo, String sender) {
        containerView = new ContainerLayout(this, activity);
        containerView.setBackgroundColor(0xff000000);
        ImageView imageView = new ImageView(activity);
        imageView.setImageBitmap(photo);
        containerView.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        topView = new LinearLayout(activity);
        topView.setGravity(Gravity.CENTER_VERTICAL);
        TextView close = new TextView(activity);
        close.setText("\u2715");
        close.setTextColor(0xffffffff);
        close.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(16), AndroidUtilities.dp(8));
        close.setOnClickListener(v -> close());
        topView.addView(close);
        TextView name = new TextView(activity);
        name.setText(sender);
        name.setTextColor(0xffffffff);
        topView.addView(name);
        containerView.addView(topView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.addContentView(containerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void close() {
        if (containerView != null && containerView.getParent() != null) {
            ((ViewGroup) containerView.getParent()).removeView(containerView);
        }
    }

    /** The viewer's whole-screen layout. */
    class LayoutBase extends FrameLayout {
        LayoutBase(Context context) {
            super(context);
        }
    }
}
