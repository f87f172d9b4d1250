/*
 * Shows the video list page. When the page is selected it loads the list once through a loader,
 * behind a loading dialog, and fills a RecyclerView; it falls back to a no-data stub on failure or
 * when the network is down. Row taps either play the video or open a share dialog. The chosen
 * share item and option are kept in fields so that the Facebook login callback, activity results
 * and permission results can retry or report that same share later. One dialog field holds
 * whichever dialog was shown last and is dismissed on pause and when loading ends.
 */
package com.tordera.brandapp.controllers.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.tordera.brandapp.R;
import com.tordera.brandapp.community.Community;
import com.tordera.brandapp.community.ShareItem;
import com.tordera.brandapp.community.ShareOption;
import com.tordera.brandapp.community.VideoShareItem;
import com.tordera.brandapp.community.helpers.FacebookHelper;
import com.tordera.brandapp.controllers.common.AppStatus;
import com.tordera.brandapp.controllers.common.OnceAsyncTaskLoader;
import com.tordera.brandapp.controllers.common.PageFragment;
import com.tordera.brandapp.controllers.common.ShareOptionAdapter;
import com.tordera.brandapp.data.api.DataApi;
import com.tordera.brandapp.data.models.Video;
import com.tordera.brandapp.databinding.FragmentVideoListBinding;
import com.tordera.brandapp.databinding.VideoListItemBinding;
import com.tordera.brandapp.helpers.DialogHelper;
import com.tordera.brandapp.helpers.DrawableHelper;
import com.tordera.brandapp.helpers.PermissionHelper;
import com.tordera.brandapp.helpers.TypefaceHelper;
import com.tordera.brandapp.helpers.VideoHelper;
import com.tordera.common.helpers.NetworkHelper;
import com.tordera.common.helpers.Trace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VideoListFragment extends PageFragment implements LoaderManager.LoaderCallbacks<Video[]> {
    private static final String TAG = VideoListFragment.class.getSimpleName();
    /**
     * Loader id used by onSelected to find, start or create the video loader.
     */
    private static final int VIDEO_LIST = 1;

    private FragmentVideoListBinding binding;
    private VideoAdapter mVideoAdapter;
    /**
     * The same list object is handed to the adapter, so appending here and then notifying the
     * adapter is how rows appear.
     */
    private List<Video> mVideoList = new ArrayList<>();
    private OnceAsyncTaskLoader<Video[]> loader;
    private CallbackManager callbackManager;
    private ShareItem shareItem;
    private ShareOption shareOption;
    /**
     * Holds only the last dialog shown (loading, share, type select or network confirm);
     * dismissDialog acts on that one alone.
     */
    private Dialog dialog;

    ///////////////////////////////////////////////////////////////////////////
    // public constructors
    ///////////////////////////////////////////////////////////////////////////
    public VideoListFragment() {
    }

    public static VideoListFragment newInstance() {
        return new VideoListFragment();
    }

    ///////////////////////////////////////////////////////////////////////////
    // override public methods => PageFragment
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built on attach so onCreateLoader can hand back this instance, and onDetach uses its id
        // to destroy it.
        loader = buildLoadVideoLoader(context);
        initFacebook();
    }

    private OnceAsyncTaskLoader<Video[]> buildLoadVideoLoader(final Context context) {
        return new OnceAsyncTaskLoader<Video[]>(context) {
            @Override
            protected void onPreLoad() {
                super.onPreLoad();
                // The loading dialog goes into the shared field so that load end or onPause can
                // dismiss it.
                dialog = DialogHelper.showVideoLoadingDialog(VideoListFragment.this.getContext());
            }

            @Override
            public Video[] loadInBackground() {
                return DataApi.getVideoList(getContext());
            }

            @Override
            protected boolean isDataFail(Video[] result) {
                // A null or empty array is treated as a failed load, which dismisses the dialog
                // and shows the no-data view.
                return result == null || result.length == 0;
            }

            @Override
            protected void onFailLoadData() {
                super.onFailLoadData();
                dismissDialog();
                showNoHaveDataInfo();
            }
        };
    }

    private void initFacebook() {
        callbackManager = CallbackManager.Factory.create();
        // The callback manager is kept because onActivityResult must forward login results to it.
        FacebookHelper.initFacebook(getContext(), callbackManager, buildLoginCallback());
    }

    private FacebookCallback<LoginResult> buildLoginCallback() {
        return new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Trace.debug(TAG, "onSuccess => getAccessToken:" + loginResult.getAccessToken());
                // Re-checks the login; if it holds, the share saved by the last share click is
                // retried, otherwise missing publish permission is reported for that option.
                if (FacebookHelper.isLoggedIn()) {
                    AppStatus.getInstance().notRestartApp();
                    Community.share(VideoListFragment.this, shareItem, shareOption);
                } else
                    shareOption.getShareOptionListener().onNotPublishPermission(shareOption.getOptionName());
            }

            @Override
            public void onCancel() {
                Trace.debug(TAG, "onCancel");
                // Cancelling the login reports missing publish permission for the saved option,
                // the same as an error does.
                shareOption.getShareOptionListener().onNotPublishPermission(shareOption.getOptionName());
            }

            @Override
            public void onError(FacebookException error) {
                Trace.debug(TAG, "onError => error:" + error);
                shareOption.getShareOptionListener().onNotPublishPermission(shareOption.getOptionName());
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the binding built earlier so the view, adapter and list survive the view being
        // recreated.
        if (binding != null)
            return binding.getRoot();

        binding = FragmentVideoListBinding.inflate(inflater, container, false);
        mVideoAdapter = new VideoAdapter(getContext(), mVideoList, buildVideoHandler());
        binding.videoList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.videoList.setAdapter(mVideoAdapter);
        binding.noDataViewStub.setOnInflateListener(buildNoDataViewStubInflateListener());
        return binding.getRoot();
    }

    private VideoHandler buildVideoHandler() {
        return new VideoHandler() {
            @Override
            public void onVideoClick(View view, Video video) {
                playVideo(video);
            }

            @Override
            public void onVideoShareClick(View view, Video video) {
                // The share handler captures this row's video, so the option picked in the dialog
                // shares the right item.
                dialog = DialogHelper.showShareDialog(getContext(), buildShareHandler(video));
            }
        };
    }

    private void playVideo(Video video) {
        // A null option means no play link could be chosen automatically, so the user picks the
        // video type in a dialog.
        VideoOption videoOption = VideoHelper.getVideoPlayLink(getContext(), video);
        if (videoOption != null)
            PlayVideoOperationItem.playVideo(getActivity(), videoOption);
        else
            dialog = DialogHelper.showVideoTypeSelectDialog(getActivity(), video);
    }

    private ShareOptionAdapter.ShareHandler buildShareHandler(final Video video) {
        return new ShareOptionAdapter.ShareHandler() {
            @Override
            public void onShareOptionClick(View view, final ShareOption option) {
                Trace.debug(TAG, "onShareOptionClick:" + option);
                // Saved for the login, activity-result and permission callbacks, which retry or
                // report this same share.
                shareItem = new VideoShareItem(video);
                shareOption = option;
                Community.share(VideoListFragment.this, shareItem, shareOption);
            }
        };
    }

    private ViewStub.OnInflateListener buildNoDataViewStubInflateListener() {
        return new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                // Only logs; the no-data view needs no setup after inflation.
                Trace.debug(TAG, "onInflate => stub:" + stub + ", inflated:" + inflated);
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the last dialog so it does not stay up while the page is paused.
        dismissDialog();
    }

    private void dismissDialog() {
        if (dialog == null)
            return;
        dialog.dismiss();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removes the loader from the loader manager when the fragment leaves its activity.
        getLoaderManager().destroyLoader(loader.getId());
    }

    @Override
    public void onSelected() {
        super.onSelected();
        // Only an empty list with no network asks the user to check the connection; cancelling
        // that dialog shows the no-data view.
        if (mVideoList.size() == 0 && NetworkHelper.isNetworkNotWork(getContext())) {
            dialog = DialogHelper.showConfirmNetworkDialog(getContext(), buildConfirmNetworkCancelRunnable());
        } else {
            // Hides a no-data view left from an earlier failure before trying again.
            if (binding.noDataViewStub.isInflated())
                binding.noDataViewStub.getRoot().setVisibility(View.GONE);

            Loader<Video[]> loader = getLoaderManager().getLoader(VIDEO_LIST);
            // An existing loader is restarted; otherwise initLoader creates one through
            // onCreateLoader.
            if (loader != null)
                loader.startLoading();
            else
                getLoaderManager().initLoader(VIDEO_LIST, null, this);
        }
    }

    private Runnable buildConfirmNetworkCancelRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                showNoHaveDataInfo();
            }
        };
    }

    private void showNoHaveDataInfo() {
        // The stub can be inflated only once, so later calls just make the inflated view visible
        // again.
        if (!binding.noDataViewStub.isInflated())
            binding.noDataViewStub.getViewStub().inflate();
        else
            binding.noDataViewStub.getRoot().setVisibility(View.VISIBLE);
    }

    ///////////////////////////////////////////////////////////////////////////
    // override public methods => LoaderManager.LoaderCallbacks<Video[]>
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public Loader<Video[]> onCreateLoader(int id, Bundle args) {
        // Returns the loader built in onAttach, whatever id is asked for.
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Video[]> loader, Video[] data) {
        // Destroying the loader after one delivery means the next onSelected finds none and goes
        // through initLoader again.
        getLoaderManager().destroyLoader(loader.getId());
        dismissDialog();
        // Appends to the existing list rather than replacing it; the no-data view is shown only if
        // the list is still empty after adding.
        Collections.addAll(mVideoList, data);
        if (mVideoList.size() == 0)
            showNoHaveDataInfo();
        else
            mVideoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoaderReset(Loader<Video[]> loader) {

    }

    ///////////////////////////////////////////////////////////////////////////
    // override public methods => Fragment
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Trace.debug(TAG, "onActivityResult => requestCode:" + requestCode + ", resultCode:" + resultCode + ", data:" + data);
        // Any result other than RESULT_OK reports missing publish permission for the saved option
        // and is not passed on to Facebook.
        if (resultCode != Activity.RESULT_OK) {
            shareOption.getShareOptionListener().onNotPublishPermission(shareOption.getOptionName());
            return;
        }

        // Forwarding lets the Facebook SDK finish the login and call the login callback built
        // above.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Trace.debug(TAG, "onRequestPermissionsResult => requestCode:" + requestCode);
        Trace.debug(TAG, "onRequestPermissionsResult => permissions:" + Arrays.toString(permissions));
        Trace.debug(TAG, "onRequestPermissionsResult => grantResults:" + Arrays.toString(grantResults));

        // Request code 1 is handled as the storage permission request: the saved share is retried
        // when permission is now held, otherwise it is reported as failed for the saved option.
        if (requestCode == 1) {
            if (PermissionHelper.isHasOpenStoragePermission(getContext()))
                Community.share(VideoListFragment.this, shareItem, shareOption);
            else
                shareOption.getShareOptionListener().onShareFail(shareOption.getOptionName());
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // public inner classes
    ///////////////////////////////////////////////////////////////////////////
    public interface VideoHandler {
        /**
         * Row callbacks set on each item binding; the view is the tapped view and the video is
         * that row's item.
         */
        void onVideoClick(View view, Video video);

        void onVideoShareClick(View view, Video video);
    }

    ///////////////////////////////////////////////////////////////////////////
    // private inner classes
    ///////////////////////////////////////////////////////////////////////////
    private static class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
        private final Context context;
        private final List<Video> dataSet;
        private final LayoutInflater inflater;
        private final ColorStateList stateButtonColorStateList;
        private final VideoHandler videoHandler;

        VideoAdapter(Context context, List<Video> dataSet, VideoHandler videoHandler) {
            this.context = context;
            this.dataSet = dataSet;
            this.inflater = LayoutInflater.from(context);
            // Resolved once and given to every row as the share button tint.
            this.stateButtonColorStateList = ContextCompat.getColorStateList(context, R.color.video_share_button_selector);
            this.videoHandler = videoHandler;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private final VideoListItemBinding binding;

            ViewHolder(VideoListItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @Override
        public VideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            VideoListItemBinding binding = VideoListItemBinding.inflate(inflater, parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Each bind sets the row's video, tint and handler, so a recycled row shows the video
            // at its new position.
            holder.binding.setVideo(dataSet.get(position));
            holder.binding.setShareButtonImageTint(stateButtonColorStateList);
            holder.binding.setVideoHandler(videoHandler);
            setTextView(holder.binding);
        }

        private void setTextView(VideoListItemBinding binding) {
            // English uses smaller text: title 12 sp and description 9 sp with 5 dip extra line
            // spacing. Other languages get 14 sp, 12 sp and 7 dip, each with the matching "EN" or
            // "CH" typeface.
            binding.videoTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypefaceHelper.isEnLanguage(context) ? 12 : 14);
            binding.videoDescText.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypefaceHelper.isEnLanguage(context) ? 9 : 12);
            binding.videoDescText.setLineSpacing(DrawableHelper.getDipValue(context, TypefaceHelper.isEnLanguage(context) ? 5 : 7), 1f);
            TypefaceHelper.setTypefaceByTextView(binding.videoTitleText, TypefaceHelper.isEnLanguage(context) ? "EN" : "CH");
            TypefaceHelper.setTypefaceByTextView(binding.videoDescText, TypefaceHelper.isEnLanguage(context) ? "EN" : "CH");
        }

        @Override
        public int getItemCount() {
            return dataSet.size();
        }
    }
}
