/*
 * Concrete binding for fragment_favorite_list with no variables. The constructor maps the inflated
 * views into an array by id, hands the stub and list to the base class, ties the stub to this
 * binding and marks it dirty so one bind pass is requested. That pass only forwards pending
 * bindings to the layout inflated from the no-data stub, once it exists. mDirtyFlags is the shared
 * state; invalidateAll, hasPendingBindings and executeBindings read and write it under the
 * instance lock.
 */
package com.tordera.brandapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordera.brandapp.R;

@SuppressWarnings("unchecked")
public class FragmentFavoriteListBindingImpl extends FragmentFavoriteListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // favoriteList takes slot 1 and the stub slot 2; slot 0 is the root, reached by its tag.
        sViewsWithIds.put(R.id.favoriteList, 1);
        sViewsWithIds.put(R.id.noDataViewStub, 2);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending before invalidateAll narrows it
     * to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFavoriteListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: root, list and stub.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentFavoriteListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the stub's binding, once inflated, be linked back to this one so executeBindings
        // can reach it.
        this.noDataViewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Accepts any id and stores nothing, returning true each time.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Null until the stub has been inflated; before then there is nothing below this binding
        // to run.
        if (noDataViewStub.getBinding() != null) {
            executeBindingsOn(noDataViewStub.getBinding());
        }
    }
}
