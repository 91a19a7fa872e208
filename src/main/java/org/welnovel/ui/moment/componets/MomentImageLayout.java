/*
 * Builds a small collage of up to four thumbnails inside a 71 by 71 area from a list of moment
 * images. setImages stores the list, then one ImageView is added per shown image and placed by the
 * image count: one full square, two side by side, three as a tall left cell with two stacked on
 * the right, or a two by two grid of the first four. Each view loads the image's thumbnail URL, or
 * its full URL when the thumbnail is empty, through Glide.
 */
package org.welnovel.ui.moment.componets;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.ui.components.LayoutHelper;
import org.welnovel.ui.moment.model.MomentImage;

import tadb.knyvzmmx.frflxcfwv.R;

public class MomentImageLayout extends FrameLayout {

    /**
     * Replaced by setImages; addImageViews reads images from this field rather than from its
     * parameter.
     */
    public List<MomentImage> images;

    public MomentImageLayout(@NonNull Context context) {
        super(context);
        // The field is still null at this point, so every instance starts with an empty list.
        if(images == null){
            images = new ArrayList<>();
        }
    }

    private void addImageViews(List<MomentImage> urls) {

        if (urls != null || urls.size() != 0) {
            int childCount = urls.size();
            if (childCount == 1) {

                ImageView imageView = new ImageView(getContext());
                addView(imageView,LayoutHelper.createSize(71,71));
                loadImage(imageView,
                        TextUtils.isEmpty(images.get(0).getThumbUrl())? images.get(0).getUrl() :images.get(0).getThumbUrl(),
                        71,
                        71);
            } else if (childCount == 2) {
                // 一个图形占比为 (1-分割间距)/2
                for (int i = 0; i < childCount; i++) {
                    ImageView imageView = new ImageView(getContext());
                    // Cells are 35 wide at left offsets 0 and 36, leaving a gap of 1 and a total
                    // width of 71.
                    addView(imageView,LayoutHelper.createFrame(35,71,Gravity.LEFT,36*i, 0, 0, 0));
                    loadImage(imageView,
                            TextUtils.isEmpty(images.get(i).getThumbUrl())? images.get(i).getUrl() :images.get(i).getThumbUrl(),
                            35,
                            71);
                }
            } else if (childCount == 3) {

                for (int i = 0; i < childCount; i++) {
                    ImageView imageView = new ImageView(getContext());
                    String url = TextUtils.isEmpty(images.get(i).getThumbUrl())? images.get(i).getUrl() :images.get(i).getThumbUrl();
                    if(i == 0){
                        addView(imageView,LayoutHelper.createSize(35,71));
                        loadImage(imageView,
                                url,
                                35,
                                71);
                    }else if(i == 1){
                        addView(imageView,LayoutHelper.createFrame(35,35,Gravity.LEFT,36, 0, 0, 0));
                        loadImage(imageView,
                                url,
                                35,
                                35);
                    }else if(i == 2){
                        // The second and third images share the right column at left 36, stacked
                        // at tops 0 and 36 so together they match the 71 tall left cell.
                        addView(imageView,LayoutHelper.createFrame(35,35,Gravity.LEFT,36, 36, 0, 0));
                        loadImage(imageView,
                                url,
                                35,
                                35);
                    }
                }
            } else if (childCount >= 4) {
                for (int i = 0; i < 4; i++) {
                    ImageView imageView = new ImageView(getContext());
                    // i % 2 picks the column and i / 2 the row, so i = 3 lands at (36, 36); images
                    // past the fourth are not shown.
                    addView(imageView,LayoutHelper.createFrame(35,35,Gravity.LEFT,(i%2)*36,(i/2)*36,0,0));
                    loadImage(imageView,
                            TextUtils.isEmpty(images.get(i).getThumbUrl())? images.get(i).getUrl() :images.get(i).getThumbUrl(),
                            35,
                            35);
                }
            }
        }
    }

    private void loadImage(ImageView imageView, String url, int width, int height){
        // Decodes at the cell size converted to pixels with dp, center-crops to fill it, shows the
        // nophotos drawable until the load finishes, and caches both source and resized data on
        // disk.
        RequestOptions options  =  new RequestOptions().centerCrop().placeholder(R.drawable.nophotos).override(AndroidUtilities.dp(width),AndroidUtilities.dp(height)).diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(getContext()).load(url).apply(options).into(imageView);
    }

    public void setImages(List<MomentImage> urls) throws IllegalArgumentException {

        if (urls == null) {
            throw new IllegalArgumentException("image url list is null...");
        }
        // Must be assigned before addImageViews runs, since that method indexes this field.
        images = urls;
        addImageViews(urls);
    }

}
