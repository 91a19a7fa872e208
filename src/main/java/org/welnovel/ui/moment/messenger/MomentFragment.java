package org.welnovel.ui.moment.messenger;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import org.welnovel.messenger.FileLog;
import org.welnovel.messenger.browser.BrowserLauncher;
import org.welnovel.ui.ActionBar.BaseFragment;

/**
 * The moments page; a link in a post opens in the app's browser.
 */
public class MomentFragment extends BaseFragment {

    public void openLink(String text, BaseFragment fragment) {
        BrowserLauncher.open(fragment.getParentActivity(), text);
    }

    private static volatile MomentFragment instance;

    public static MomentFragment getInstance() {
        if (instance == null) {
            synchronized (MomentFragment.class) {
                if (instance == null) {
                    instance = new MomentFragment();
                }
            }
        }
        return instance;
    }

    /** The clockwise rotation (0, 90, 180 or 270) that the image file's EXIF orientation asks for. */
    public int getRotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            FileLog.error(e);
            return 0;
        }
    }

    /** The image file's stored width and height, read without decoding its pixels. */
    public int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
