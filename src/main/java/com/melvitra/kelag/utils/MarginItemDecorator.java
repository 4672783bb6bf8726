package com.melvitra.kelag.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Margins around each item of a list, given in dp; the bottom one is the gap between items.
 */
public class MarginItemDecorator extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int bottom;
    private final int right;

    public MarginItemDecorator(int left, int top, int bottom, int right) {
        this.left = left;
        this.top = top;
        this.bottom = bottom;
        this.right = right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        outRect.set((int) (left * density), (int) (top * density), (int) (right * density), (int) (bottom * density));
    }
}
