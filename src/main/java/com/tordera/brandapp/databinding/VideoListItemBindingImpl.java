/*
 * Binds a video row: the Video's title, time and description go into text views, its image URL
 * goes into the photo through DrawableHelper.loadPhoto, and the tint goes into a state drawable
 * for the share button. Each of the three setters raises its own dirty bit (video 0x1, tint 0x2,
 * handler 0x4) and requests a rebind, while 0x8 marks a full invalidation. executeBindings swaps
 * the bits out under the lock and updates only the views whose bits are set. Clicks on the root
 * and on the share icon reach _internalCallbackOnClick through two listeners tagged 1 and 2, which
 * read the current handler and video at click time.
 */
package com.tordera.brandapp.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordera.brandapp.R;
import com.tordera.brandapp.controllers.video.VideoListFragment;
import com.tordera.brandapp.data.models.Video;

public class VideoListItemBindingImpl extends VideoListItemBinding implements com.tordera.brandapp.generated.callback.OnClickListener.Listener {

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Both listeners are created once in the constructor and attached only on a full invalidation,
     * so the same objects serve every later rebind.
     */
    private final android.view.View.OnClickListener shareClickListener;
    private final android.view.View.OnClickListener rootClickListener;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The play icon and the shadow have no bound expression, so they are located by id and
        // placed in slots 6 and 7.
        sViewsWithIds.put(R.id.videoPlayIconImage, 6);
        sViewsWithIds.put(R.id.videoShadowImage, 7);
    }

    private long mDirtyFlags = -1L;

    public VideoListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: 0 is the root, 1 to 5 are the bound views, and 6 and 7 are the images
        // mapped by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private VideoListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map to the superclass order: description 4, photo 1, play icon 6, shadow 7,
        // share button 5, time 2, title 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.videoDescText.setTag(null);
        this.videoPhotoImage.setTag(null);
        this.videoShareButtonImage.setTag(null);
        this.videoTimeText.setTag(null);
        this.videoTitleText.setTag(null);
        setRootTag(root);
        // listeners
        shareClickListener = new com.tordera.brandapp.generated.callback.OnClickListener(this, 2);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 for
        // the root and 2 for the share icon.
        rootClickListener = new com.tordera.brandapp.generated.callback.OnClickListener(this, 1);
        // Called last so that the first pass, with bit 0x8 set, finds both listeners already
        // created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // All bits are replaced with 0x8, which alone passes each mask in executeBindings
                // (0x8, 0x9 and 0xa), so every view and listener is set.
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
        // Each id matches the notification its setter sends; unknown ids return false.
        if (40 == variableId) {
            setVideo((Video) variable);
        }
        else if (26 == variableId) {
            setShareButtonImageTint((ColorStateList) variable);
        }
        else if (41 == variableId) {
            setVideoHandler((VideoListFragment.VideoHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable Video Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setShareButtonImageTint(@Nullable ColorStateList ShareButtonImageTint) {
        this.mShareButtonImageTint = ShareButtonImageTint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void setVideoHandler(@Nullable VideoListFragment.VideoHandler VideoHandler) {
        this.mVideoHandler = VideoHandler;
        synchronized(this) {
            // No mask in executeBindings tests the handler bit, because the handler is read only
            // when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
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
            // Clearing inside the lock lets a setter that runs during this pass set its bit again
            // and force another pass.
            mDirtyFlags = 0;
        }
            ColorStateList shareButtonImageTint = mShareButtonImageTint;
            com.tordera.brandapp.controllers.video.VideoListFragment.VideoHandler videoHandler = mVideoHandler;
        java.lang.String videoVideoDescription = null;
        java.lang.String videoVideoImgUrl = null;
        java.lang.String videoVideoTime = null;
        java.lang.String videoVideoTitle = null;
        com.tordera.brandapp.data.models.Video video = mVideo;

        // 0x9 is the video bit 0x1 plus the invalidation bit 0x8. After setShareButtonImageTint
        // alone the flags are 0x2, and 0x2 & 0x9 is 0, so the video fields are not read again.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null video all four values stay null, so the texts are cleared and
                // loadPhoto receives null.
                if (video != null) {
                    // read video.video_description
                    videoVideoDescription = video.getVideo_description();
                    // read video.video_img_url
                    videoVideoImgUrl = video.getVideo_img_url();
                    // read video.video_time
                    videoVideoTime = video.getVideo_time();
                    // read video.video_title
                    videoVideoTitle = video.getVideo_title();
                }
        }

        // The listeners are attached only on a full invalidation; they never change afterwards, so
        // later passes skip this block.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(rootClickListener);
            this.videoShareButtonImage.setOnClickListener(shareClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoDescText, videoVideoDescription);
            com.tordera.brandapp.helpers.DrawableHelper.loadPhoto(this.videoPhotoImage, videoVideoImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoTimeText, videoVideoTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoTitleText, videoVideoTitle);
        }
        // 0xa is the tint bit 0x2 plus the invalidation bit 0x8. With flags of 0x2, only the share
        // drawable is rebuilt, and the texts and photo are left alone.
        if ((dirtyFlags & 0xaL) != 0) {

            // The icon is fetched through AppCompatResources using the button's own context, and
            // DrawableHelper combines it with the tint.
            com.tordera.brandapp.helpers.DrawableHelper.buildStateImageButton(this.videoShareButtonImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(videoShareButtonImage.getContext(), R.drawable.video_icon_share_23x21), shareButtonImageTint);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids match those given to the two listeners in the constructor; any other id
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // videoHandler != null
                boolean videoHandler_javaLangObjectNull = false;
                // videoHandler
                com.tordera.brandapp.controllers.video.VideoListFragment.VideoHandler videoHandler = mVideoHandler;
                // The fields are copied to locals once, so the null check and the call see the
                // same handler.
                com.tordera.brandapp.data.models.Video video = mVideo;



                videoHandler_javaLangObjectNull = (videoHandler) != (null);
                if (videoHandler_javaLangObjectNull) {




                    // The clicked view and the row's current video, which may be null, go to the
                    // handler; when no handler is set, the click is ignored.
                    videoHandler.onVideoClick(callbackArg_0, video);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // videoHandler != null
                boolean videoHandler_javaLangObjectNull = false;
                // videoHandler
                com.tordera.brandapp.controllers.video.VideoListFragment.VideoHandler videoHandler = mVideoHandler;
                com.tordera.brandapp.data.models.Video video = mVideo;



                videoHandler_javaLangObjectNull = (videoHandler) != (null);
                if (videoHandler_javaLangObjectNull) {




                    // The share icon's click follows the same steps as the root's, but is routed
                    // to onVideoShareClick.
                    videoHandler.onVideoShareClick(callbackArg_0, video);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): shareButtonImageTint
        flag 2 (0x4L): videoHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
