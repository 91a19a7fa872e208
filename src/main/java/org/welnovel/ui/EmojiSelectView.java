package org.welnovel.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.messenger.ImageReceiver;
import org.welnovel.messenger.LocaleController;
import org.welnovel.messenger.UserConfig;
import org.welnovel.tgnet.ConnectionsManager;
import org.welnovel.tgnet.NetObjects;
import org.welnovel.ui.ActionBar.Theme;
import org.welnovel.ui.components.Detail;
import org.welnovel.ui.components.common.RecyclerListView;

import java.util.List;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * The emoji and status picker: a header with the current selection over a grid of custom emoji
 * and reactions. What a long press does depends on the picker's type (ReactionTouchListener);
 * the header follows the grid's scrolling and snaps when it stops (ScrollStateListener). The
 * picker's owner overrides onEmojiSelected to take the chosen emoji.
 */
public class EmojiSelectView extends FrameLayout {

    /** A custom emoji of the grid. */
    public static class EmojiItem {
        public Long documentId;
        public NetObjects.Document document;

        public EmojiItem(Long documentId, NetObjects.Document document) {
            this.documentId = documentId;
            this.document = document;
        }
    }

    /** A reaction of the grid, by its emoji. */
    public static class ReactionItem {
        public String key;

        public ReactionItem(String key) {
            this.key = key;
        }
    }

    final int currentAccount = UserConfig.selectedAccount;
    final Runnable dismiss;
    final View anchorView;
    final Rect anchorRect = new Rect();
    StatusDurationDialog statusPopup;
    boolean smoothScrolling;
    final int headerRow;
    final GridLayoutManager layoutManager;
    Background background;
    final List<Object> items;

    final FrameLayout headerView;
    final LinearLayout headerContent;
    final ImageView selectedView;
    final View headerShadow;
    final RecyclerListView emojiGridView;
    final ContentLayout contentView;
    float revealFraction;
    ImageViewEmoji revealingImageView;
    boolean revealReached;
    final ImageReceiver selectAnimationReceiver = new ImageReceiver();

    /**
     * @param emojiX     where the picker's bubble points at, or null when it points at nothing
     * @param anchorView the view the picker opened from, or null
     * @param dismiss    closes the picker
     */
    public EmojiSelectView(Context context, int type, Integer emojiX, View anchorView, Runnable dismiss,
                           Theme.ResourcesProvider resourcesProvider, List<Object> items) {
        super(context);
        this.anchorView = anchorView;
        this.dismiss = dismiss;
        this.items = items;
        headerRow = type == 11 || type == 13 ? -1 : 0;
        background = new Background();
        for (Object item : items) {
            if (item instanceof EmojiItem && ((EmojiItem) item).document != null) {
                Detail.addDocument(currentAccount, ((EmojiItem) item).document);
            }
        }
        contentView = new BackgroundDrawingLayout(this, context, true);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emojiGridView = type == 13 ? new ScrollRefreshView(this, context) : new ScrollStateListener(this, context, type);
        layoutManager = new GridLayoutManager(context, 8);
        emojiGridView.setLayoutManager(layoutManager);
        emojiGridView.setPadding(0, AndroidUtilities.dp(HEADER_HEIGHT), 0, 0);
        emojiGridView.setClipToPadding(false);
        emojiGridView.setAdapter(new Adapter());
        emojiGridView.setOnItemLongClickListener(new ReactionTouchListener(this, type, context, resourcesProvider, emojiX));
        contentView.addView(emojiGridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        headerView = new FrameLayout(context);
        headerContent = new LinearLayout(context);
        headerContent.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        title.setText(LocaleController.getString("SetEmojiStatus", R.string.SetEmojiStatus));
        title.setTextColor(0xff222222);
        headerContent.addView(title);
        selectedView = new ImageView(context);
        headerContent.addView(selectedView, new LinearLayout.LayoutParams(AndroidUtilities.dp(24), AndroidUtilities.dp(24)));
        headerView.addView(headerContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        headerView.setVisibility(headerRow == -1 ? GONE : VISIBLE);
        contentView.addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, AndroidUtilities.dp(HEADER_HEIGHT)));
        headerShadow = new View(context);
        headerShadow.setBackgroundColor(0x1a000000);
        contentView.addView(headerShadow, new LayoutParams(LayoutParams.MATCH_PARENT, AndroidUtilities.dp(1), Gravity.TOP));
    }

    static final int HEADER_HEIGHT = 52;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (anchorView != null) {
            anchorView.getGlobalVisibleRect(anchorRect);
        }
    }

    /** The status popup now shown (null: none); returns it. */
    StatusDurationDialog setStatusPopup(StatusDurationDialog popup) {
        statusPopup = popup;
        return popup;
    }

    /** The grid moved under the finger: an open status popup no longer points at its emoji. */
    void onListScrolled() {
        if (statusPopup != null) {
            statusPopup.dismiss();
        }
    }

    /** Ends the preview of an emoji: the header shows no selection. */
    void cancelPreview() {
        setSelectedDrawable(null);
    }

    /** An emoji was chosen (until: the status's end, a unix time, or null). The picker's owner overrides it. */
    protected void onEmojiSelected(View view, Long documentId, NetObjects.Document document, Integer until) {
    }

    void setSelectedDrawable(Drawable drawable) {
        selectedView.setImageDrawable(drawable);
    }

    /** Draws the reveal's progress on the emoji being revealed. */
    void updateViews() {
        if (revealingImageView != null) {
            revealingImageView.pressedProgress = revealFraction;
            revealingImageView.invalidate();
        }
        headerView.invalidate();
    }

    /** Moves the header fully in (0) or out (1). */
    void snapHeader(int state, int velocity) {
        float to = state == 0 ? 0 : -headerView.getHeight();
        headerView.animate().translationY(to).setDuration(150).withEndAction(this::updateHeaderState).start();
    }

    void updateTabsPosition(int position) {
    }

    /** The header follows the grid until it is scrolled out; its shadow follows the header. */
    void updateHeaderState() {
        headerShadow.setTranslationY(headerView.getTranslationY() + headerView.getHeight());
    }

    /** The picker's backdrop, drawn under its content. */
    class Background {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Background() {
            paint.setColor(0xffffffff);
        }

        /** Fills the area; the header's part (from headerY down) is drawn with the header. */
        void draw(Canvas canvas, int left, int top, int right, int bottom, float headerX, float headerY) {
            canvas.drawRoundRect(new RectF(left, top, right, bottom), AndroidUtilities.dp(12), AndroidUtilities.dp(12), paint);
        }
    }

    /** The layout holding the grid and header. */
    class ContentLayout extends FrameLayout {
        ContentLayout(Context context, boolean drawBackground) {
            super(context);
        }
    }

    /** The emoji grid. */
    class EmojiListView extends RecyclerListView {
        EmojiListView(Context context) {
            super(context);
        }
    }

    /** One emoji or reaction of the grid. */
    public static class ImageViewEmoji extends View {
        public boolean isReaction;
        public EmojiItem emoji;
        public ReactionItem reaction;
        public float pressedProgress;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public ImageViewEmoji(Context context) {
            super(context);
            paint.setColor(0xfff5b400);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = Math.min(getWidth(), getHeight()) / 3f * (1f + pressedProgress * 0.3f);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageViewEmoji view = new ImageViewEmoji(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(40)));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageViewEmoji view = (ImageViewEmoji) holder.itemView;
            Object item = items.get(position);
            view.isReaction = item instanceof ReactionItem;
            view.reaction = view.isReaction ? (ReactionItem) item : null;
            view.emoji = view.isReaction ? null : (EmojiItem) item;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * The popup that asks how long an emoji status lasts; it stands at the picker's anchor when
     * getAnchorRect gives one.
     */
    class StatusDurationDialog extends Dialog {
        private static final int[] DURATIONS = {3600, 7200, 8 * 3600, 2 * 86400};
        private static final int[] TEXTS = {R.string.SetStatusFor1Hour, R.string.SetStatusFor2Hours, R.string.SetStatusFor8Hours, R.string.SetStatusFor2Days};

        StatusDurationDialog(Context context, Runnable dismiss, View parentView, ImageViewEmoji imageViewEmoji, Theme.ResourcesProvider resourcesProvider) {
            super(context);
            LinearLayout durationsView = new LinearLayout(context);
            durationsView.setOrientation(LinearLayout.VERTICAL);
            durationsView.setBackgroundColor(0xffffffff);
            for (int a = 0; a < DURATIONS.length; a++) {
                TextView textView = new TextView(context);
                textView.setText(TEXTS[a]);
                textView.setTextColor(0xff222222);
                textView.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
                int duration = DURATIONS[a];
                textView.setOnClickListener(v -> {
                    int until = ConnectionsManager.getInstance(currentAccount).getCurrentTime() + duration;
                    onEmojiSelected(imageViewEmoji, imageViewEmoji.emoji.documentId, imageViewEmoji.emoji.document, until);
                    close(until);
                });
                durationsView.addView(textView);
            }
            setContentView(durationsView);
            setOnCancelListener(d -> {
                onClosing(null);
                onClosed(null);
            });
        }

        private void close(Integer until) {
            onClosing(until);
            dismiss();
            onClosed(until);
        }

        @Override
        public void show() {
            Rect rect = new Rect();
            if (getAnchorRect(rect) && getWindow() != null) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.gravity = Gravity.TOP | Gravity.LEFT;
                params.x = rect.left;
                params.y = rect.bottom;
                getWindow().setAttributes(params);
            }
            super.show();
        }

        protected boolean getAnchorRect(Rect rect) {
            return false;
        }

        protected void onClosing(Integer until) {
        }

        protected void onClosed(Integer until) {
        }
    }
}
