/*
 * The setters store the page count, indicator size and current page, onMeasure sizes the view to
 * the dot row plus padding, and onDraw centres the row and colours each dot. Changing the count or
 * size asks for a new layout because the measured width depends on them, while changing the
 * current page only redraws. The paint is shared and recoloured for each dot.
 */
package com.tordera.brandapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tordera.brandapp.helpers.DrawableHelper;

/**
 * A centred row of dots, one per page, with the current page's dot highlighted. Dots are one
 * indicator size apart.
 */
public class PageControl extends View {
    private static final int CURRENT_PAGE_COLOR = 0xFF424242;
    private static final int PAGE_COLOR = 0xFFBDBDBD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int currentPage;
    private int indicatorSize;

    public PageControl(Context context) {
        this(context, null);
    }

    public PageControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorSize = DrawableHelper.getRawSize(getResources(), 8);
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        requestLayout();
        invalidate();
    }

    public void setIndicatorSize(int indicatorSize) {
        this.indicatorSize = indicatorSize;
        requestLayout();
        invalidate();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        invalidate();
    }

    private int getRowWidth() {
        // The row holds n dots with n-1 equal gaps: 3 pages of size 16 give (3*2-1)*16 = 80, and a
        // zero or negative count gives 0.
        return pageCount <= 0 ? 0 : (pageCount * 2 - 1) * indicatorSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getRowWidth() + getPaddingRight();
        int height = getPaddingTop() + indicatorSize + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = indicatorSize / 2f;
        // Left edge that centres the row: a width of 200, no padding and a row of 80 give 60.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - getRowWidth()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < pageCount; ++i) {
            paint.setColor(i == currentPage ? CURRENT_PAGE_COLOR : PAGE_COLOR);
            // Each step moves the centre 2*size: with left 60 and size 16 the centres are 68, 100
            // and 132. A currentPage outside 0..pageCount-1 leaves every dot in the plain colour.
            canvas.drawCircle(left + i * 2 * indicatorSize + radius, centerY, radius, paint);
        }
    }
}
