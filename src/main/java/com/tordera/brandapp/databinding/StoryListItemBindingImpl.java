/*
 * Binds a story row from a StoryListFragment.StoryProxy: its name and content go into two text
 * views, and its image name goes into the photo through DrawableHelper.loadPhoto. setStoryProxy
 * stores the proxy, sets dirty bit 0x1 and requests a rebind. executeBindings takes the bits under
 * the lock and redraws when the proxy bit or the full-invalidation bit 0x4 is set. setStory only
 * keeps the Story for getStory and raises no bit, so the views follow the proxy alone.
 */
package com.tordera.brandapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordera.brandapp.R;
import com.tordera.brandapp.controllers.story.StoryListFragment;
import com.tordera.brandapp.data.models.Story;

public class StoryListItemBindingImpl extends StoryListItemBinding  {

    private final android.widget.LinearLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views without a bound expression are looked up by id and placed in these array slots:
        // the photo layout in 4, the shadow in 5 and the content layout in 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.storyPhotoLayout, 4);
        sViewsWithIds.put(R.id.storyPhotoShadow, 5);
        sViewsWithIds.put(R.id.storyContentLayout, 6);
    }

    private long mDirtyFlags = -1L;

    public StoryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: 0 is the root, 1 to 3 are the photo, name and content views located
        // by tag, and 4 to 6 are the views mapped by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private StoryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in declaration order, so the slots are reordered: content
        // layout 6, content text 3, name text 2, photo 1, photo layout 4, shadow 5.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared on the root and the three bound views; the views mapped by id are left
        // as they are.
        this.rootLayout.setTag(null);
        this.storyContentText.setTag(null);
        this.storyNameText.setTag(null);
        this.storyPhotoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit here; bit 0x2 is never set or tested in this
                // class.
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
        // Returns false for any id other than the two variables, so the caller can tell the
        // variable is not on this layout.
        if (36 == variableId) {
            setStoryProxy((StoryListFragment.StoryProxy) variable);
        }
        else if (35 == variableId) {
            setStory((Story) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStoryProxy(@Nullable StoryListFragment.StoryProxy StoryProxy) {
        this.mStoryProxy = StoryProxy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public void setStory(@Nullable Story Story) {
        this.mStory = Story;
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
            // Clearing inside the lock lets a setter that runs during this pass set its bit again
            // and cause a new pass.
            mDirtyFlags = 0;
        }
        java.lang.String storyProxyContent = null;
        java.lang.String storyProxyImageName = null;
        java.lang.String storyProxyName = null;
        com.tordera.brandapp.controllers.story.StoryListFragment.StoryProxy storyProxy = mStoryProxy;

        // 0x5 is the proxy bit 0x1 plus the invalidation bit 0x4; after setStoryProxy alone the
        // flags are 0x1, and 0x1 & 0x5 is nonzero, so all three views are redrawn.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null proxy all three values stay null, so the texts are cleared and
                // loadPhoto receives null.
                if (storyProxy != null) {
                    // read storyProxy.content
                    storyProxyContent = storyProxy.getContent();
                    // read storyProxy.imageName
                    storyProxyImageName = storyProxy.getImageName();
                    // read storyProxy.name
                    storyProxyName = storyProxy.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storyContentText, storyProxyContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storyNameText, storyProxyName);
            // The image name is passed as is, and DrawableHelper decides how the photo is loaded
            // into the image view.
            com.tordera.brandapp.helpers.DrawableHelper.loadPhoto(this.storyPhotoImage, storyProxyImageName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): storyProxy
        flag 2 (0x4L): null
    flag mapping end*/
}
