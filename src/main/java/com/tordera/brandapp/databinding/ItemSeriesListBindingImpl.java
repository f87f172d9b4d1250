/*
 * Fills in the series row binding: it shows a series' name, sub name and image and toggles the
 * title, subtitle and separator between visible and gone. setSeries and setDisplay each store a
 * value, set their bit in mDirtyFlags (0x1 and 0x2) and request a rebind. executeBindings takes
 * and clears the flags and applies each group only when its bit or the full-refresh bit 0x4 is
 * set. The constructor sets 0x4 through invalidateAll so the first pass applies everything.
 */
package com.tordera.brandapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class ItemSeriesListBindingImpl extends ItemSeriesListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, every mapped view is found through its layout tag: the root, image,
        // separator, title and subtitle. Each tag is cleared afterwards.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View separatorView;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSeriesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, image, separator, title and subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSeriesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.separatorView = (android.view.View) bindings[2];
        this.separatorView.setTag(null);
        this.seriesPhotoImage.setTag(null);
        this.subTitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setSeries((com.tordera.brandapp.data.models.ProductSeriesGroup) variable);
        } else if (5 == variableId) {
            // The Boolean cast is unboxed for the primitive setter, so a null value for id 5
            // throws NullPointerException.
            setDisplay((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSeries(@Nullable com.tordera.brandapp.data.models.ProductSeriesGroup Series) {
        this.mSeries = Series;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public void setDisplay(boolean Display) {
        this.mDisplay = Display;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // series
        com.tordera.brandapp.data.models.ProductSeriesGroup series = mSeries;
        // display
        boolean display = mDisplay;
        java.lang.String seriesGImageName = null;
        java.lang.String seriesGSubName = null;
        java.lang.String seriesGName = null;
        int displayViewVISIBLEViewGONE = 0;

        // Series fields are read only when the series bit or the full-refresh bit is set, and with
        // a null series the three strings stay null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (series != null) {
                    // read series.gImageName
                    seriesGImageName = series.getGImageName();
                    // read series.gSubName
                    seriesGSubName = series.getGSubName();
                    // read series.gName
                    seriesGName = series.getGName();
                }
            }
        if ((dirtyFlags & 0x6L) != 0) {

                // These higher bits only note which side of the visibility choice was taken. They
                // land in the local copy after mDirtyFlags was cleared.
                if (display) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }

                // read display ? View.VISIBLE : View.GONE
                displayViewVISIBLEViewGONE = ((display) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a fresh row has mDisplay false, and the first pass has flags 0x4, where 0x4 &
        // 0x6 is 4. That pass sets all three views GONE, and they show only after
        // setDisplay(true). The image is outside this branch and is loaded whatever display holds.
        if ((dirtyFlags & 0x6L) != 0) {

            this.separatorView.setVisibility(displayViewVISIBLEViewGONE);
            this.subTitleText.setVisibility(displayViewVISIBLEViewGONE);
            this.titleText.setVisibility(displayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // loadPhoto and setText run even while the texts are hidden, so a later
            // setDisplay(true) shows current values without another series pass.
            com.tordera.brandapp.helpers.DrawableHelper.loadPhoto(this.seriesPhotoImage, seriesGImageName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, seriesGSubName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, seriesGName);
        }
    }
}
