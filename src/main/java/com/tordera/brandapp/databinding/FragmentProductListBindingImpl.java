/*
 * Binds the product list layout to one observable PageSlide, which drives the left and right slide
 * arrows: their click listeners and their visibility. setPageSlide registers the object in
 * observation slot 0, so later property changes arrive at onFieldChange, which sets one dirty bit
 * per property. executeBindings then reads only the properties whose bits are set. Bit 0x1 stands
 * for a new or wholly changed PageSlide, 0x2 and 0x4 for the left and right visibility, and 0x8
 * for a full refresh.
 */
package com.tordera.brandapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordera.brandapp.R;

public class FragmentProductListBindingImpl extends FragmentProductListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The pager, page indicator and list have ids but no bindings and get slots 3 to 5; slots
        // 1 and 2 hold the two arrow images and slot 0 the root.
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.pageControl, 4);
        sViewsWithIds.put(R.id.productList, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // variables
    @Nullable
    private OnClickListenerImpl mPageSlideOnRightSlideAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mPageSlideOnLeftSlideAndroidViewViewOnClickListener;

    public FragmentProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings sizes the array at 6, one slot per view the binding references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, matching the single observation slot used by
        // setPageSlide.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.tordera.brandapp.views.PageControl) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.leftSlideImage.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightSlideImage.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit, so the first pass sets both listeners and both
        // visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all pending bits, including the all-ones start value, because 0x8 is
                // part of every mask in executeBindings.
                mDirtyFlags = 0x8L;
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
        if (15 == variableId) {
            setPageSlide((com.tordera.brandapp.models.PageSlide) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageSlide(@Nullable com.tordera.brandapp.models.PageSlide PageSlide) {
        // Stops observing the previous PageSlide and observes the new one in slot 0; passing null
        // only drops the old registration.
        updateRegistration(0, PageSlide);
        this.mPageSlide = PageSlide;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one in use, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePageSlide((com.tordera.brandapp.models.PageSlide) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageSlide(com.tordera.brandapp.models.PageSlide PageSlide, int fieldId) {
        // Field id 0 marks the whole object changed and sets 0x1, which re-runs every block,
        // including the listeners.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            // Field id 9 sets 0x2, which only the left arrow's visibility mask 0xb tests.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 23) {
            // Field id 23 sets 0x4, which only the right arrow's visibility mask 0xd tests.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // False for any other field id tells the caller no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so changes arriving during this pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tordera.brandapp.models.PageSlide pageSlide = mPageSlide;
        // Both visibilities default to 0, the value of View.VISIBLE, so a null PageSlide leaves
        // both arrows shown while the listeners stay null and taps do nothing.
        int pageSlideLeftSlideVisibility = 0;
        int pageSlideRightSlideVisibility = 0;
        android.view.View.OnClickListener pageSlideOnRightSlideAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener pageSlideOnLeftSlideAndroidViewViewOnClickListener = null;

        // Mask 0x9 means a new PageSlide or a full refresh; a visibility-only change such as 0x2
        // skips the listener work.
        if ((dirtyFlags & 0x9L) != 0) {


                // Each listener object is created once and reused, and setValue points it at the
                // current PageSlide.
                if (pageSlide != null) {
                    // read com.tordera.brandapp.models.PageSlide.onRightSlide(android.view.View)

                    pageSlideOnRightSlideAndroidViewViewOnClickListener = (((mPageSlideOnRightSlideAndroidViewViewOnClickListener == null) ? (mPageSlideOnRightSlideAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageSlideOnRightSlideAndroidViewViewOnClickListener).setValue(pageSlide));
                    // read com.tordera.brandapp.models.PageSlide.onLeftSlide(android.view.View)
                    pageSlideOnLeftSlideAndroidViewViewOnClickListener = (((mPageSlideOnLeftSlideAndroidViewViewOnClickListener == null) ? (mPageSlideOnLeftSlideAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPageSlideOnLeftSlideAndroidViewViewOnClickListener).setValue(pageSlide));
                }
        }
        // Mask 0xd is 0x8|0x4|0x1; a right-visibility change gives 0x4, so 0x4 & 0xd is nonzero
        // here while 0x4 & 0xb for the left block is 0.
        if ((dirtyFlags & 0xdL) != 0) {


                if (pageSlide != null) {
                    // read com.tordera.brandapp.models.PageSlide.rightSlideVisibility
                    pageSlideRightSlideVisibility = pageSlide.getRightSlideVisibility();
                }
        }
        // Mask 0xb is 0x8|0x2|0x1, covering the left arrow's visibility property.
        if ((dirtyFlags & 0xbL) != 0) {


                if (pageSlide != null) {
                    // read com.tordera.brandapp.models.PageSlide.leftSlideVisibility
                    pageSlideLeftSlideVisibility = pageSlide.getLeftSlideVisibility();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // The left image gets the onLeftSlide listener and the right image the onRightSlide
            // one.
            this.leftSlideImage.setOnClickListener(pageSlideOnLeftSlideAndroidViewViewOnClickListener);
            this.rightSlideImage.setOnClickListener(pageSlideOnRightSlideAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.leftSlideImage.setVisibility(pageSlideLeftSlideVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.rightSlideImage.setVisibility(pageSlideRightSlideVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.tordera.brandapp.models.PageSlide value;
        public OnClickListenerImpl setValue(com.tordera.brandapp.models.PageSlide value) {
            this.value = value;
            // Returning null for a null value makes the caller set no listener, instead of one
            // that would call onRightSlide on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap to the PageSlide stored by the last setValue.
            value.onRightSlide(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.tordera.brandapp.models.PageSlide value;
        public OnClickListenerImpl1 setValue(com.tordera.brandapp.models.PageSlide value) {
            this.value = value;
            // Same null rule as OnClickListenerImpl, for the left-slide action.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap to the PageSlide stored by the last setValue.
            value.onLeftSlide(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
