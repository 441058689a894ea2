/*
 * Spreads a horizontal gap across the columns of a grid so that inner gaps are equal and the outer
 * edges get none, and adds a vertical gap above every row except the first. dp values are
 * converted to pixels on each call, using the view's display density.
 */
package com.dd2007.app.ddlife2018.tools;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the cells of a grid: the horizontal and vertical gaps in dp, and the grid's column count.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;
    private final int spanCount;

    public GridSpacingDecoration(int horizontalDp, int verticalDp, int spanCount) {
        this.horizontal = horizontalDp;
        this.vertical = verticalDp;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        int position = parent.getChildAdapterPosition(view);
        // The column is the position modulo spanCount, which presumes that every item takes
        // exactly one span.
        int column = position % spanCount;
        int h = Math.round(horizontal * density);
        // With h = 30 px and 3 columns, the (left, right) insets are (0, 20), (10, 10) and (20,
        // 0): each inner gap adds up to 30 and the outer edges get 0.
        outRect.left = column * h / spanCount;
        outRect.right = h - (column + 1) * h / spanCount;
        outRect.top = position >= spanCount ? Math.round(vertical * density) : 0;
    }
}
