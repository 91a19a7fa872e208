package org.welnovel.messenger.query;

import org.welnovel.messenger.UserConfig;
import org.welnovel.tgnet.NetObjects;

import java.util.ArrayList;

/**
 * One account's stickers: its sticker sets (type 0) and the recently used stickers and masks, by
 * type.
 */
public class StickersQuery {

    public static final int TYPE_MASK = 1;

    private static final StickersQuery[] instances = new StickersQuery[UserConfig.MAX_ACCOUNT_COUNT];

    @SuppressWarnings("unchecked")
    private final ArrayList<NetObjects.StickerSetCovered>[] stickerSets = new ArrayList[]{new ArrayList<>(), new ArrayList<>()};
    @SuppressWarnings("unchecked")
    private final ArrayList<NetObjects.Document>[] recentDocuments = new ArrayList[]{new ArrayList<>(), new ArrayList<>()};

    public static StickersQuery getInstance(int num) {
        synchronized (instances) {
            if (instances[num] == null) {
                instances[num] = new StickersQuery();
            }
            return instances[num];
        }
    }

    public ArrayList<NetObjects.StickerSetCovered> getStickerSets(int type) {
        return stickerSets[type];
    }

    public ArrayList<NetObjects.Document> getRecentDocuments(int type) {
        return recentDocuments[type];
    }
}
