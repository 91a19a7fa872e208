package org.welnovel.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import org.welnovel.ui.moment.componets.LockableViewPager;
import org.welnovel.ui.moment.messenger.ZoomOutPageTransformer;
import org.welnovel.ui.moment.model.MomentImage;

import java.util.List;

/**
 * Shows a post's images full screen over the activity, one page each; close() takes them away.
 */
public class MomentMediaViewer {

    private static final MomentMediaViewer instance = new MomentMediaViewer();

    private FrameLayout containerView;
    private LockableViewPager pager;

    public static MomentMediaViewer getInstance() {
        return instance;
    }

    public void open(Activity activity, List<MomentImage> images, int index) {
        close(false);
        containerView = new FrameLayout(activity);
        containerView.setBackgroundColor(0xff000000);
        pager = new LockableViewPager(activity);
        pager.setPageTransformer(true, new ZoomOutPageTransformer());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(imageView);
                Glide.with(imageView).load(images.get(position).getUrl()).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(index);
        containerView.addView(pager);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(containerView);
    }

    public LockableViewPager getPager() {
        return pager;
    }

    public boolean isVisible() {
        return containerView != null;
    }

    /** Takes the viewer off the screen; animated, it fades out first. */
    public void close(boolean animated) {
        FrameLayout view = containerView;
        if (view == null) {
            return;
        }
        containerView = null;
        pager = null;
        if (animated) {
            view.animate().alpha(0).setDuration(150).withEndAction(() -> ((ViewGroup) view.getParent()).removeView(view));
        } else {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
