/*
 * Holds the visibility of a pager's two arrows, both VISIBLE at first, as bindable properties:
 * each setter stores the value and notifies its BR id so the binding reads the getter again.
 * Subclasses supply what each arrow does on click.
 */
package com.tordera.brandapp.models;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.tordera.brandapp.BR;

/**
 * The left and right arrows of a pager: their visibility, observed by the binding, and their
 * click actions.
 */
public abstract class PageSlide extends BaseObservable {
    private int leftSlideVisibility = View.VISIBLE;
    private int rightSlideVisibility = View.VISIBLE;

    @Bindable
    public int getLeftSlideVisibility() {
        return leftSlideVisibility;
    }

    /**
     * Expects View.VISIBLE, INVISIBLE or GONE; it notifies even when the value is unchanged.
     */
    public void setLeftSlideVisibility(int leftSlideVisibility) {
        this.leftSlideVisibility = leftSlideVisibility;
        notifyPropertyChanged(BR.leftSlideVisibility);
    }

    @Bindable
    public int getRightSlideVisibility() {
        return rightSlideVisibility;
    }

    public void setRightSlideVisibility(int rightSlideVisibility) {
        this.rightSlideVisibility = rightSlideVisibility;
        notifyPropertyChanged(BR.rightSlideVisibility);
    }

    public abstract void onLeftSlide(View view);

    public abstract void onRightSlide(View view);
}
