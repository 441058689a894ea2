/*
 * Converts a spacing given in dp to pixels once, when the decoration is built, and gives every
 * item that same inset on all four sides, so two neighbouring items end up twice the space apart.
 */
package com.dd2007.app.ddlife2018.tools;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a space (in dp) around each item of a list or grid.
 */
public class CustomItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public CustomItemDecoration(int space, Context context) {
        // Rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5 + 0.5 = 8.0, which the cast
        // turns into 8.
        this.space = (int) (space * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
