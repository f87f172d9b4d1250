/*
 * Binds one series group to a list row by copying its name into the section header text. setSeries
 * stores the group, marks flag 0x1, notifies listeners and schedules a pass; executeBindings then
 * reads the group's gName and sets the text. invalidateAll in the constructor marks 0x2, so the
 * text is written on the first pass even before any series is set.
 */
package com.tordera.brandapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Writes the series name into the section header's text view (slot 1).
 */
public class FavoriteListSeriesItemBindingImpl extends FavoriteListSeriesItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FavoriteListSeriesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, 0 for the row layout and 1 for the header text, both found by tag because
        // there is no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FavoriteListSeriesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The header text is reached through the superclass field, so this line must come after
        // the super call that assigns it from slot 1.
        this.favoriteSeriesNameText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id stores a series; any other id returns false.
        if (24 == variableId) {
            setSeries((com.tordera.brandapp.data.models.ProductSeriesGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeries(@Nullable com.tordera.brandapp.data.models.ProductSeriesGroup Series) {
        this.mSeries = Series;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll alongside the new 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps a flag set during the pass for the next
            // one.
            mDirtyFlags = 0;
        }
        com.tordera.brandapp.data.models.ProductSeriesGroup series = mSeries;
        java.lang.String seriesGName = null;

        // The mask 0x3 covers both flags, so either a new series (0x1) or a full rebind (0x2)
        // recomputes the name.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null series leaves the name null, and the text view is then given null.
                if (series != null) {
                    // read series.gName
                    seriesGName = series.getGName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setSeries the flags are 0x1, and 0x1 & 0x3 is 1, so the new gName is
            // written; with flags 0 this line is skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favoriteSeriesNameText, seriesGName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): series
        flag 1 (0x2L): null
    flag mapping end*/
}
