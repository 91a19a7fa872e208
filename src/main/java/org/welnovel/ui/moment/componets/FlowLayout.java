/*
 * Arranges child views in rows of equal square cells whose side is a third of the width minus the
 * left and right margins, so a row normally fills after three cells. onMeasure measures each child
 * at that side and adds one row height per wrapped row. onLayout repeats the same wrapping from
 * the actual width, stores the rows in childRows and rowHeights, then places each visible child.
 */
package org.welnovel.ui.moment.componets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.welnovel.messenger.AndroidUtilities;

/**
 * Lays children out as square cells, three per row, wrapping to new rows.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Margins are pixels, converted from dp only by the first constructor; the attribute-set
     * constructors leave all four at zero.
     */
    private int marginTop;
    private int marginLeft;
    private int marginRight;
    private int marginBottom;
    /**
     * Rebuilt on every onLayout call; row i of childRows has the height stored at index i of
     * rowHeights.
     */
    private List<List<View>> childRows = new ArrayList<>();
    private List<Integer> rowHeights = new ArrayList<>();

    public FlowLayout(Context context, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        super(context);
        this.marginLeft = AndroidUtilities.dp(marginLeft);
        this.marginTop = AndroidUtilities.dp(marginTop);
        this.marginRight = AndroidUtilities.dp(marginRight);
        this.marginBottom = AndroidUtilities.dp(marginBottom);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        childRows.clear();
        rowHeights.clear();

        int selfWidth = getWidth();

        List<View> childList = new ArrayList<>();
        int rowWidth = 0;
        int rowHeight = 0;

        int childCount = getChildCount();
        // Example: width 300 with left and right margins of 5 gives a 90 pixel cell in a 100 pixel
        // slot; three slots fill 300, and a fourth would need 400, so it wraps.
        int gridWidth = selfWidth / 3 - (marginLeft + marginRight);
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (rowWidth + marginLeft + gridWidth + marginRight > selfWidth) {
                // 需要换行
                rowHeights.add(rowHeight);
                childRows.add(childList);

                childList = new ArrayList<>();
                rowWidth = 0;
                rowHeight = 0;
            }

            rowWidth += marginLeft + gridWidth + marginRight;
            rowHeight = Math.max(rowHeight, marginTop + gridWidth + marginBottom);
            childList.add(child);
        }

        // The last row is closed after the loop; with no children this stores one empty row of
        // height zero, which the placement loop passes over.
        rowHeights.add(rowHeight);
        childRows.add(childList);

        int childTop= 0;
        int rowCount = childRows.size();
        for (int i = 0; i < rowCount; i++) {
            List<View> rowCildren = childRows.get(i);
            int height = rowHeights.get(i);

            int childLeft = 0;

            for (int j = 0; j < rowCildren.size(); j++) {
                View child = rowCildren.get(j);

                // A GONE child still took a slot when rows were grouped, but it does not advance
                // childLeft, so later visible children in that row move left into its place.
                if(child.getVisibility()!=GONE){
                    int cl = childLeft + marginLeft;
                    int ct = childTop + marginTop;
                    int cr = cl + gridWidth;
                    int cb = ct + gridWidth;

                    child.layout(cl, ct, cr, cb);

                    childLeft += marginLeft + gridWidth + marginRight;
                }
            }

            childTop += height;

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int hightSize = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int hightMode = MeasureSpec.getMode(heightMeasureSpec);

        int rowWidth = 0;
        int rowHeight = 0;

        int resultWidth = 0;
        int resultHeight = 0;

        int childCount = getChildCount();

        //依次取出每一个子View
        int gridWidth = widthSize / 3 - (marginLeft + marginRight);
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            // With a cell side of zero or more, getChildMeasureSpec yields an exact spec of that
            // size, so each child is measured square whatever its own layout params ask.
            child.measure(
                    getChildMeasureSpec(widthMeasureSpec, 0, gridWidth),
                    getChildMeasureSpec(heightMeasureSpec, 0, gridWidth)
            );

            int childWidth = marginLeft + gridWidth + marginRight;
            int childHeight = marginTop + gridWidth + marginBottom;

            // On wrap, resultWidth takes the width of the row just closed, and the new row starts
            // with this child alone.
            if (rowWidth + childWidth > widthSize) {
                // 需要换行
                resultWidth = Math.max(rowWidth, childWidth);
                resultHeight += rowHeight;

                rowWidth = childWidth;
                rowHeight = childHeight;
            } else {
                rowWidth += childWidth;
                rowHeight = Math.max(rowHeight, childHeight);
            }

            // The last child closes the final row; with no children the loop never runs and both
            // results stay zero.
            if (i == childCount - 1) {
                resultWidth = Math.max(resultWidth, rowWidth);
                resultHeight += rowHeight;
            }
        }

        // Outside EXACTLY mode the computed size is used as is, even where it is larger than an
        // AT_MOST limit.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : resultWidth, hightMode == MeasureSpec.EXACTLY ? hightSize : resultHeight);
    }


}
