/*
 * Binds a single category-name string into a text view inside a linear-layout root. The setter
 * stores the name, sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags
 * under the instance lock and then sets the text. The constructor marks the binding invalid so
 * that the first pass always writes the text.
 */
package com.tordera.brandapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StockCategoryItemBindingImpl extends StockCategoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StockCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: slot 0 is the linear-layout root and slot 1 is the name text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StockCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stockCategoryNameText.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with the invalidate bit 0x2 alone.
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
        // Any id other than 30 returns false. A non-String value for id 30 throws
        // ClassCastException at the cast.
        if (30 == variableId) {
            setStockCategoryName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStockCategoryName(@Nullable String StockCategoryName) {
        this.mStockCategoryName = StockCategoryName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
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
            mDirtyFlags = 0;
        }
        java.lang.String stockCategoryName = mStockCategoryName;
        // The 0x3 mask spans the name bit and the invalidate bit, so the text is written on the
        // first pass and after every setter call, including a null name. For example, dirtyFlags
        // 0x1 gives 0x1 & 0x3 = 1, so setText runs.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockCategoryNameText, stockCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stockCategoryName
        flag 1 (0x2L): null
    flag mapping end*/
}
