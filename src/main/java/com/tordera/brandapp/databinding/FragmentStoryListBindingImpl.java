/*
 * Keeps the story list fragment's link button image in step with two bound values, a click
 * listener and a tint. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears the bits and reapplies only what they mark. Bit
 * 0x1 is the listener, 0x2 the tint and 0x4 everything.
 */
package com.tordera.brandapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordera.brandapp.R;

@SuppressWarnings("unchecked")
public class FragmentStoryListBindingImpl extends FragmentStoryListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only storyList is looked up by id, into slot 2. The root in slot 0 and the button image
        // in slot 1 are found through their layout tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.storyList, 2);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentStoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentStoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.storyLinkButtonImage.setTag(null);
        setRootTag(root);
        // Sets only the 0x4 bit, so the first pass applies both listener and tint even while both
        // are still null.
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

    /**
     * Ids 10 and 11 go to the typed setters, and any other id returns false to show it was not
     * handled. A value of the wrong type throws ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setLinkButtonClickListener((android.view.View.OnClickListener) variable);
        } else if (11 == variableId) {
            setLinkButtonImageTint((android.content.res.ColorStateList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLinkButtonClickListener(@Nullable android.view.View.OnClickListener LinkButtonClickListener) {
        this.mLinkButtonClickListener = LinkButtonClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setLinkButtonImageTint(@Nullable android.content.res.ColorStateList LinkButtonImageTint) {
        this.mLinkButtonImageTint = LinkButtonImageTint;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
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
            // Copy and clear happen in one locked step, so a setter that runs during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // linkButtonClickListener
        android.view.View.OnClickListener linkButtonClickListener = mLinkButtonClickListener;
        // linkButtonImageTint
        android.content.res.ColorStateList linkButtonImageTint = mLinkButtonImageTint;
        // Example: after only setLinkButtonImageTint the flags are 0x2, so 0x2 & 0x5 is 0 and the
        // listener is not reset, while 0x2 & 0x6 is 2 and the tint branch below runs.
        if ((dirtyFlags & 0x5L) != 0) {

            this.storyLinkButtonImage.setOnClickListener(linkButtonClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.tordera.brandapp.helpers.DrawableHelper.buildStateImageButton(this.storyLinkButtonImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.storyLinkButtonImage.getContext(), R.drawable.story_icon_web_40x40), linkButtonImageTint);
        }
    }
}
