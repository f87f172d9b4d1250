/*
 * getItemOffsets reserves size pixels after every child, below or to the right depending on
 * orientation, and onDraw paints a rectangle of the same thickness into that gap, so both methods
 * must agree on orientation and size. Any orientation other than LinearLayoutManager.VERTICAL is
 * treated as horizontal. The constructor resolves the colour and thickness from resources once,
 * and every draw reuses them.
 */
package com.tordera.brandapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A solid line after every item of a linear list, the last one included: below each item when
 * vertical, to its right when horizontal.
 */
public class LinearLayoutColorDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    /**
     * Divider thickness in pixels, used both as the reserved gap and as the painted height or
     * width.
     */
    private final int size;
    private final int orientation;

    public LinearLayoutColorDivider(Context context, @ColorRes int colorRes, @DimenRes int sizeRes, int orientation) {
        paint.setColor(ContextCompat.getColor(context, colorRes));
        size = context.getResources().getDimensionPixelSize(sizeRes);
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    /**
     * Runs before the children are drawn, so the rectangles sit under the items, inside the gaps
     * reserved above.
     */
    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); ++i) {
            View child = parent.getChildAt(i);
            // The child's margins are added so the line starts after the margin rather than inside
            // it.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The rounded translation lets the line follow an item while it animates: a bottom
                // of 200, a margin of 4 and a translationY of 10.4 give a top of 214.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // The line spans the parent's width between its left and right padding.
                canvas.drawRect(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                canvas.drawRect(left, parent.getPaddingTop(),
                        left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
