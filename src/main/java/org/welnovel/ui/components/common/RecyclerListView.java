package org.welnovel.ui.components.common;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that tells a listener of a long press on an item and of the finger's release
 * after it.
 */
public class RecyclerListView extends RecyclerView {

    public interface LongClickListener {
        boolean onItemLongClick(View view, int position, float x, float y);

        void onLongClickRelease();
    }

    private LongClickListener longClickListener;
    private boolean longPressed;
    private final GestureDetector gestureDetector;

    public RecyclerListView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                View child = findChildViewUnder(e.getX(), e.getY());
                if (child != null && longClickListener != null) {
                    longPressed = longClickListener.onItemLongClick(child, getChildAdapterPosition(child), e.getX() - child.getX(), e.getY() - child.getY());
                }
            }
        });
    }

    public void setOnItemLongClickListener(LongClickListener listener) {
        longClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        int action = e.getActionMasked();
        if (longPressed && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            longPressed = false;
            longClickListener.onLongClickRelease();
        }
        return super.dispatchTouchEvent(e);
    }
}
