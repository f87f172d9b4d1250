/*
 * Binds a TabItem and a ColorStateList tint onto one text view inside a frame root. Each setter
 * stores its value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits to decide which view updates to run. The item's title goes to the text
 * through TextViewBindingAdapter. The item's icon id and the tint go together to DrawableHelper,
 * which builds the text's start drawable. The dirty bits are read and reset under the instance
 * lock, so a setter that races a rebind either lands in the current pass or leaves its bit set for
 * the next one.
 */
package com.tordera.brandapp.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordera.brandapp.models.TabItem;

public class MenuTabItemBindingImpl extends MenuTabItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MenuTabItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array. Slot 0 is the frame root, and slot 1 is the text
        // view that the superclass exposes as tabItemText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MenuTabItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both mapped views have their tags cleared once they have been located.
        this.tabItemText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with only the invalidate bit 0x4. Every mask in
        // executeBindings includes that bit, so the first pass sets both the text and the
        // drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Any other id returns false and changes nothing. A value of the wrong type for a known id
        // throws ClassCastException at the cast.
        if (38 == variableId) {
            setTabItemTint((ColorStateList) variable);
        }
        else if (37 == variableId) {
            setTabItem((TabItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabItemTint(@Nullable ColorStateList TabItemTint) {
        this.mTabItemTint = TabItemTint;
        synchronized(this) {
            // Bits are ORed in, so several setters called before one rebind are all handled in
            // that single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setTabItem(@Nullable TabItem TabItem) {
        this.mTabItem = TabItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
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
        java.lang.String tabItemTitle = null;
        android.content.res.ColorStateList TabItemTint = mTabItemTint;
        int tabItemIcon = 0;
        com.tordera.brandapp.models.TabItem TabItem = mTabItem;
        // The 0x7 mask spans tint, item and invalidate, because the start drawable depends on both
        // the tint and the item's icon. For example, after only setTabItemTint, dirtyFlags is 0x1:
        // this value is nonzero, so the drawable is rebuilt, but 0x1 & 0x6 is zero, so the title
        // is neither read nor set again.
        long tabItemTintAndroidValue = dirtyFlags & 0x7L;
        if (tabItemTintAndroidValue != 0) {
            // With a null item, the title stays null and the icon stays 0, and those defaults are
            // still pushed to the view below.
            if (TabItem != null) {
                if ((dirtyFlags & 0x6L) != 0) {
                    // read tabItem.title
                    tabItemTitle = TabItem.getTitle();
                }
                // read tabItem.iconId
                tabItemIcon = TabItem.getIconId();
            }
        }
        // The title depends only on the item and invalidate bits, so a tint-only change leaves the
        // text as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabItemText, tabItemTitle);
        }
        if (tabItemTintAndroidValue != 0) {

            com.tordera.brandapp.helpers.DrawableHelper.buildDrawableStartStateButton(this.tabItemText, tabItemIcon, TabItemTint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabItemTint
        flag 1 (0x2L): tabItem
        flag 2 (0x4L): null
    flag mapping end*/
}
