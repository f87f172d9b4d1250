/*
 * Binds the stock information screen. It keeps four inputs: a login button tint, an Information
 * model, a warringMessage string and a login click listener. It pushes them onto a text view and a
 * login button image. Each setter stores its value, sets its own bit in mDirtyFlags under the
 * instance lock and asks for a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. The text shows the model's description, or
 * warringMessage when there is no description.
 */
package com.tordera.brandapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordera.brandapp.R;

public class FragmentStockInformationBindingImpl extends FragmentStockInformationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps three view ids to slots 3, 4 and 5 of the six-slot array that mapBindings fills.
        // Slot 0 is the root, and slots 1 and 2 hold the two bound views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stockInformationIconImage, 3);
        sViewsWithIds.put(R.id.stockInformationTitle1Text, 4);
        sViewsWithIds.put(R.id.stockInformationTitle2Text, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentStockInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 covers slots 0 to 5, and the private constructor reads every one of
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentStockInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the layout's root container; it is kept only so its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag markers by which the root and the two bound views were located.
        this.mboundView0.setTag(null);
        this.stockInformationText.setTag(null);
        this.stockLoginButtonImage.setTag(null);
        // Stores this binding on the root view so a later lookup or bind of the same view finds
        // it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single invalidateAll bit
        // and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x10 is the invalidateAll bit. Each mask tested in executeBindings (0x16, 0x18 and 0x11)
        // includes it, so a full invalidation refreshes the text, the click listener and the
        // drawable alike.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones value before the constructor finishes, means
            // a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are the same ones each setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false. A value of the wrong type for a known id fails the
        // cast with ClassCastException.
        if (31 == variableId) {
            setStockLoginButtonTint((android.content.res.ColorStateList) variable);
        }
        else if (8 == variableId) {
            setInformation((com.tordera.brandapp.data.models.Information) variable);
        }
        else if (42 == variableId) {
            setWarringMessage((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setLoginButtonClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStockLoginButtonTint(@Nullable android.content.res.ColorStateList StockLoginButtonTint) {
        this.mStockLoginButtonTint = StockLoginButtonTint;
        // The bit is set under the lock so it is not lost while executeBindings swaps mDirtyFlags
        // out. notifyPropertyChanged informs listeners, and requestRebind schedules the pass that
        // calls executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setInformation(@Nullable com.tordera.brandapp.data.models.Information Information) {
        // Only the reference is replaced. Later changes inside the same Information object are not
        // seen, because onFieldChange ignores every field.
        this.mInformation = Information;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setWarringMessage(@Nullable java.lang.String WarringMessage) {
        this.mWarringMessage = WarringMessage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setLoginButtonClickListener(@Nullable android.view.View.OnClickListener LoginButtonClickListener) {
        this.mLoginButtonClickListener = LoginButtonClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no observed field exists and every
        // change report is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter running during this pass
        // marks bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inputs are read into locals once, so the whole pass works from one consistent set of
        // values.
        android.content.res.ColorStateList stockLoginButtonTint = mStockLoginButtonTint;
        com.tordera.brandapp.data.models.Information information = mInformation;
        java.lang.String warringMessage = mWarringMessage;
        android.view.View.OnClickListener loginButtonClickListener = mLoginButtonClickListener;
        java.lang.String informationDescriptionStockInformation = null;
        boolean informationDescriptionIsNullStockInformation = false;

        // 0x16 joins the information, warringMessage and invalidateAll bits, because the text
        // depends on both inputs. Example: after only setWarringMessage, dirtyFlags is 0x4. 0x4 &
        // 0x16 is 0x4, so the text is recomputed. 0x4 & 0x18 and 0x4 & 0x11 are 0, so the listener
        // and drawable stay as they are.
        if ((dirtyFlags & 0x16L) != 0) {



                // A null model leaves the description null, so it is handled like a model without
                // a description.
                if (information != null) {
                    // read information.description
                    informationDescriptionStockInformation = information.getDescription();
                }


                // read information.description == null
                informationDescriptionIsNullStockInformation = (informationDescriptionStockInformation) == null;
            if((dirtyFlags & 0x16L) != 0) {
                if(informationDescriptionIsNullStockInformation) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

                // without a description the warning message is shown
                if (informationDescriptionIsNullStockInformation) {
                    // If warringMessage is null as well, null is what reaches setText.
                    informationDescriptionStockInformation = warringMessage;
                }
        }

        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockInformationText, informationDescriptionStockInformation);
        }
        // 0x18 is the listener bit plus invalidateAll, so only a new listener or a full
        // invalidation reattaches it.
        if ((dirtyFlags & 0x18L) != 0) {

            this.stockLoginButtonImage.setOnClickListener(loginButtonClickListener);
        }
        // 0x11 is the tint bit plus invalidateAll. The fixed login icon and the current tint are
        // handed to DrawableHelper for the button's start drawable.
        if ((dirtyFlags & 0x11L) != 0) {

                com.tordera.brandapp.helpers.DrawableHelper.buildDrawableStartStateButton(this.stockLoginButtonImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.stockLoginButtonImage.getContext(), R.drawable.stock_log_in_28x30), stockLoginButtonTint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stockLoginButtonTint
        flag 1 (0x2L): information
        flag 2 (0x4L): warringMessage
        flag 3 (0x8L): loginButtonClickListener
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): information.description == null is false
        flag 6 (0x40L): information.description == null is true
    flag mapping end*/
}
