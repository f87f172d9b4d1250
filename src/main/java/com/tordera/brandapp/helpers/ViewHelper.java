package com.tordera.brandapp.helpers;

import android.view.View;
import android.view.ViewGroup;

import com.tordera.brandapp.R;
import com.tordera.brandapp.controllers.MainActivity;

public class ViewHelper {

    private static final String TAG = ViewHelper.class.getSimpleName();

    /**
     * The measured height: the pager measures itself before it creates its pages, so the height is
     * known while a page attaches, before the first layout. 0 until it has been measured.
     */
    public static int getMainViewPagerHeight(MainActivity activity) {
        View viewPager = activity.findViewById(R.id.viewPager);
        return viewPager == null ? 0 : viewPager.getMeasuredHeight();
    }

    /**
     * The direct child under the point, given in the group's own coordinates. Falls back to the
     * group itself, so the result is never null.
     */
    public static View findChildViewUnder(ViewGroup group, float x, float y) {
        for (int i = group.getChildCount() - 1; i >= 0; --i) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            float translationX = child.getTranslationX();
            float translationY = child.getTranslationY();
            if (x >= child.getLeft() + translationX && x <= child.getRight() + translationX
                    && y >= child.getTop() + translationY && y <= child.getBottom() + translationY) {
                return child;
            }
        }
        return group;
    }

    /**
     * Full wrap-content height at the view's width, or its parent's while it has none (GONE or
     * not laid out yet).
     */
    public static int calculateViewHeight(View view) {
        int width = view.getWidth();
        if (width <= 0 && view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        }
        int widthMeasureSpec = width > 0
                ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
