package org.welnovel.messenger;

import org.welnovel.tgnet.NetObjects;

import java.util.List;

/**
 * Picks one of a photo's sizes for a wanted side.
 */
public class PhotoSizeUtils {

    public static NetObjects.PhotoSize getClosestPhotoSize(List<NetObjects.PhotoSize> sizes, int side) {
        return selectPhotoSize(sizes, side, false);
    }

    /** The size whose longer side (or shorter side, byMinSide) lies closest to side. */
    public static NetObjects.PhotoSize selectPhotoSize(List<NetObjects.PhotoSize> sizes, int side, boolean byMinSide) {
        NetObjects.PhotoSize closest = null;
        if (sizes == null) {
            return null;
        }
        int closestDiff = Integer.MAX_VALUE;
        for (NetObjects.PhotoSize size : sizes) {
            if (size == null) {
                continue;
            }
            int diff = Math.abs((byMinSide ? Math.min(size.w, size.h) : Math.max(size.w, size.h)) - side);
            if (diff < closestDiff) {
                closest = size;
                closestDiff = diff;
            }
        }
        return closest;
    }
}
