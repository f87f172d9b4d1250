/*
 * Fills a list row's two text views with the model and name of a StockProduct. setStockProduct
 * stores the item, raises dirty bit 0x1 and requests a rebind. The data binding runtime later
 * calls executeBindings, which takes and clears the dirty bits under the lock, reads both getters
 * once and writes the texts. Bit 0x2 marks a full invalidation, set by the constructor through
 * invalidateAll, so the first pass writes the views even if no product was ever set.
 */
package com.tordera.brandapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordera.brandapp.data.models.StockProduct;

public class StockProductItemBindingImpl extends StockProductItemBinding  {

    private final android.widget.LinearLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public StockProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout into 3 slots: slot 0 is the root layout, and slots 1 and 2
        // are the two text views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StockProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tags the layout used to locate the bound views are cleared once the views are
        // mapped.
        this.rootLayout.setTag(null);
        this.stockProductModelText.setTag(null);
        this.stockProductNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so earlier bits are dropped; 0x2 alone
                // still passes the 0x3 test in executeBindings, so every view is rewritten.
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
        // The id must equal the one setStockProduct passes to notifyPropertyChanged; any other id
        // returns false so the caller can tell the variable is not on this layout.
        if (33 == variableId) {
            setStockProduct((StockProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStockProduct(@Nullable StockProduct StockProduct) {
        this.mStockProduct = StockProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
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
            // Copying and then clearing inside the lock means a setter that runs during this pass
            // sets its bit again and causes another pass, instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String stockProductProductModel = null;
        java.lang.String stockProductProductName = null;
        com.tordera.brandapp.data.models.StockProduct stockProduct = mStockProduct;

        // 0x3 covers the product bit 0x1 and the invalidation bit 0x2; after setStockProduct alone
        // the flags are 0x1, and 0x1 & 0x3 is nonzero, so both texts are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null product leaves both strings null, so the text views are set to no text.
                if (stockProduct != null) {
                    // read stockProduct.product_model
                    stockProductProductModel = stockProduct.getProduct_model();
                    // read stockProduct.product_name
                    stockProductProductName = stockProduct.getProduct_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockProductModelText, stockProductProductModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockProductNameText, stockProductProductName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): stockProduct
        flag 1 (0x2L): null
    flag mapping end*/
}
