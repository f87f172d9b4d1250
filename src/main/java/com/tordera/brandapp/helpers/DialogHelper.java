/*
 * Builds and shows the app's dialogs: alert and confirm boxes, video and stock loading spinners, a
 * bottom-sheet share panel, and a chooser between two video sources. Every public method shows its
 * dialog before returning it, so callers keep the handle only to dismiss it. Small listener
 * factories turn button clicks into Runnable or Response calls and into share or video operations.
 * The alert, confirm and loading dialogs are non-cancelable.
 */
package com.tordera.brandapp.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tordera.brandapp.R;
import com.tordera.brandapp.community.ShareOption;
import com.tordera.brandapp.controllers.common.ShareOptionAdapter;
import com.tordera.brandapp.controllers.data.Response;
import com.tordera.brandapp.controllers.video.PlayVideoOperationItem;
import com.tordera.brandapp.controllers.video.VideoOperator;
import com.tordera.brandapp.controllers.video.YouKuVideoOperationOption;
import com.tordera.brandapp.controllers.video.YoutubeVideoOperationOption;
import com.tordera.brandapp.data.models.ProductVideo;
import com.tordera.brandapp.data.models.Video;
import com.tordera.brandapp.databinding.AllShareDialogBinding;
import com.tordera.brandapp.databinding.StockLoadingDialogBinding;
import com.tordera.brandapp.databinding.VideoLoadingDialogBinding;
import com.tordera.common.helpers.Trace;

public class DialogHelper {

    private static final String TAG = DialogHelper.class.getSimpleName();

    public static Dialog showAlertDialog(
            Context context,
            @StringRes int contentRes,
            Runnable confirmAction) {
        // Resolves the string resource and delegates to the String overload, so both overloads
        // share the same title, button and non-cancelable setting.
        return showAlertDialog(context, context.getString(contentRes), confirmAction);
    }

    public static Dialog showAlertDialog(Context context, String content, Runnable confirmAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(R.string.alert_dialog_title);
        builder.setMessage(content);
        // The dialog closes on the positive button even when confirmAction is null, in which case
        // the click does nothing else.
        builder.setPositiveButton(R.string.confirm_positive, buildButtonClickListener(confirmAction));
        builder.setCancelable(false);

        Dialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    private static DialogInterface.OnClickListener buildButtonClickListener(final Runnable action) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This null guard lets callers pass null for a button that should only close the
                // dialog.
                if (action == null) {
                    return;
                }
                action.run();
            }
        };
    }

    public static Dialog showConfirmNetworkDialog(final Context context, Runnable confirmAction) {
        // The positive button opens Wi-Fi settings, and the caller's confirmAction is wired to the
        // negative button, because showConfirmDialog takes the positive action before the negative
        // one.
        return showConfirmDialog(
                context,
                R.string.alert_no_network,
                buildGotoSettingNetworkRunnable(context),
                confirmAction);
    }

    private static Runnable buildGotoSettingNetworkRunnable(final Context context) {
        return new Runnable() {
            @Override
            public void run() {
                // Opens the system Wi-Fi settings screen using the same context the dialog was
                // built with.
                ContextCompat.startActivity(context, new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS), null);
            }
        };
    }

    public static Dialog showConfirmDialog(
            Context context,
            @StringRes int contentRes,
            Runnable confirmAction,
            Runnable cancelAction) {
        // Uses the generic confirm title and button labels around caller-chosen content.
        return showConfirmDialog(
                context,
                R.string.confirm_title,
                context.getString(contentRes),
                R.string.confirm_positive,
                confirmAction,
                R.string.confirm_negative,
                cancelAction
        );
    }

    public static Dialog showPushMessageConfirmDialog(
            Context context,
            String content,
            Runnable confirmAction,
            Runnable cancelAction) {
        // Uses the push message strings for the title and buttons, and takes already-resolved text
        // instead of a resource id.
        return showConfirmDialog(
                context,
                R.string.push_message_title,
                content,
                R.string.push_message_positive,
                confirmAction,
                R.string.push_message_negative,
                cancelAction);
    }

    /**
     * Both buttons go through buildButtonClickListener, so either action may be null.
     */
    private static Dialog showConfirmDialog(
            Context context,
            @StringRes int titleRes,
            String content,
            @StringRes int confirmRes,
            Runnable confirmAction,
            @StringRes int cancelRes,
            Runnable cancelAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(titleRes);
        builder.setMessage(content);
        builder.setPositiveButton(confirmRes, buildButtonClickListener(confirmAction));
        builder.setNegativeButton(cancelRes, buildButtonClickListener(cancelAction));
        builder.setCancelable(false);

        Dialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public static Dialog showConfirmDialog(
            Context context,
            @StringRes int contentRes,
            final Response response) {
        // Unlike the Runnable forms, response must not be null, since both listeners call it
        // directly: positive calls keepGoing and negative calls cancel.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(R.string.confirm_title);
        builder.setMessage(contentRes);
        builder.setPositiveButton(R.string.confirm_positive, buildConfirmDialogPositiveButtonClickListener(response));
        builder.setNegativeButton(R.string.confirm_negative, buildConfirmDialogNegativeButtonClickListener(response));
        builder.setCancelable(false);

        Dialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    private static DialogInterface.OnClickListener buildConfirmDialogPositiveButtonClickListener(final Response response) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                response.keepGoing();
            }
        };
    }

    private static DialogInterface.OnClickListener buildConfirmDialogNegativeButtonClickListener(final Response response) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                response.cancel();
            }
        };
    }

    public static Dialog showVideoLoadingDialog(final Context context) {
        // build Dialog
        final Dialog dialog = new Dialog(context, R.style.videoLoadingDialog);
        // Inflates without a parent, since setContentView places the root into the dialog window.
        VideoLoadingDialogBinding videoLoadingDialogBinding = VideoLoadingDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(videoLoadingDialogBinding.getRoot());

        // show loading dialog
        dialog.setCancelable(false);
        dialog.show();

        // start loading animation
        AnimationDrawable animationDrawable = (AnimationDrawable) videoLoadingDialogBinding.videoLoadingImage.getDrawable();
        animationDrawable.start();

        return dialog;
    }

    public static Dialog showStockLoadingDialog(final Context context) {
        // build Dialog
        final Dialog dialog = new Dialog(context, R.style.stockLoadingDialog);
        // Follows the same order and rules as the video loading dialog, using the stock layout and
        // style.
        StockLoadingDialogBinding stockLoadingDialogBinding = StockLoadingDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(stockLoadingDialogBinding.getRoot());

        // show loading dialog
        dialog.setCancelable(false);
        dialog.show();

        // start loading animation
        AnimationDrawable animationDrawable = (AnimationDrawable) stockLoadingDialogBinding.stockLoadingImage.getDrawable();
        animationDrawable.start();

        return dialog;
    }

    public static BottomSheetDialog showShareDialog(
            final Context context,
            ShareOptionAdapter.ShareHandler shareHandler) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        // The cancel button and a successful share both dismiss this same sheet. A failed share or
        // a missing permission only shows a toast and leaves the sheet open.
        View.OnClickListener cancelButtonOnClickListener = buildCancelShareClickListener(bottomSheetDialog);
        AllShareDialogBinding allShareDialogBinding = buildAllShareDialogBinding(context, bottomSheetDialog, shareHandler, cancelButtonOnClickListener);

        bottomSheetDialog.setContentView(allShareDialogBinding.getRoot());
        bottomSheetDialog.show();
        return bottomSheetDialog;
    }

    private static View.OnClickListener buildCancelShareClickListener(final Dialog dialog) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
    }

    private static AllShareDialogBinding buildAllShareDialogBinding(
            final Context context,
            final Dialog dialog,
            ShareOptionAdapter.ShareHandler shareHandler,
            View.OnClickListener cancelButtonOnClickListener) {

        // No parent is given because the bottom sheet becomes the container through
        // setContentView.
        AllShareDialogBinding allShareDialogBinding = AllShareDialogBinding.inflate(LayoutInflater.from(context), null, false);

        allShareDialogBinding.setCancelButtonClickListener(cancelButtonOnClickListener);

        // Four columns with vertical scrolling, not reversed.
        allShareDialogBinding.shareOptionList.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        // Each item gets the same margin on all four sides, so neighbouring items end up two
        // margins apart.
        allShareDialogBinding.shareOptionList.addItemDecoration(buildItemDecoration(context));
        // The share listener built here closes the dialog on success, separate from the
        // shareHandler the caller supplies.
        allShareDialogBinding.shareOptionList.setAdapter(new ShareOptionAdapter(
                context,
                shareHandler,
                buildShareOptionListener(context, dialog)));

        return allShareDialogBinding;
    }

    private static ShareOption.ShareOptionListener buildShareOptionListener(
            final Context context,
            final Dialog dialog) {
        return new ShareOption.ShareOptionListener() {
            @Override
            public void onShareSuccess(String shareWay) {
                // shareWay is formatted into the message, and the sheet is dismissed only on this
                // success path.
                Toast.makeText(context, context.getString(R.string.share_success, shareWay), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }

            @Override
            public void onShareFail(String shareWay) {
                Toast.makeText(context, context.getString(R.string.share_fail, shareWay), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNotHaveStoragePermission(String shareWay) {
                Toast.makeText(context, context.getString(R.string.not_have_storage_permission, shareWay), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNotPublishPermission(String shareWay) {
                Toast.makeText(context, context.getString(R.string.not_publish_permission, shareWay), Toast.LENGTH_SHORT).show();
            }
        };
    }

    private static RecyclerView.ItemDecoration buildItemDecoration(final Context context) {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Computed again for every item on each layout pass from the size
                // DrawableHelper.getRawSize gives for 10.
                int margin = DrawableHelper.getRawSize(context.getResources(), 10);
                outRect.set(margin, margin, margin, margin);
            }
        };
    }

    public static AlertDialog showVideoTypeSelectDialog(Activity activity, Video video) {

        // video_url feeds the YouKu option and video_url_other feeds the Youtube option. The
        // ProductVideo overload differs only in where these two URLs come from.
        YouKuVideoOperationOption youKuVideoOperationOption = new YouKuVideoOperationOption(video.getVideo_url());
        YoutubeVideoOperationOption youtubeVideoOperationOption = new YoutubeVideoOperationOption(video.getVideo_url_other());

        AlertDialog alertDialog = buildVideoTypeSelectDialog(activity, youKuVideoOperationOption, youtubeVideoOperationOption);
        alertDialog.show();

        return alertDialog;
    }

    private static AlertDialog buildVideoTypeSelectDialog(
            final Activity activity,
            YouKuVideoOperationOption youKuVideoOperationOption,
            YoutubeVideoOperationOption youtubeVideoOperationOption) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(R.string.video_type_select_title);

        final VideoOperator videoOperator = new VideoOperator();
        // The item names and execute both come from this one operator, so each tapped index maps
        // back to the option whose name was listed at that position.
        videoOperator.attach(youKuVideoOperationOption);
        videoOperator.attach(youtubeVideoOperationOption);


        builder.setItems(videoOperator.getVideoOperationOptionNames(activity.getResources()),
                getAlertDialogClickListener(activity, videoOperator));

        return builder.create();
    }

    @NonNull
    private static DialogInterface.OnClickListener getAlertDialogClickListener(final Activity activity, final VideoOperator videoOperator) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Trace.debug(TAG, "onClick => which:" + which);

                // which is passed on unchanged, so it has to index options the same way
                // getVideoOperationOptionNames ordered the names.
                videoOperator.execute(new PlayVideoOperationItem(activity), which);

                dialog.dismiss();
            }
        };
    }

    public static AlertDialog showVideoTypeSelectDialog(final Activity activity, ProductVideo productVideo) {
        // Same as the Video overload, but the URLs come from the product video's YouKu and Youtube
        // fields.
        YouKuVideoOperationOption youKuVideoOperationOption = new YouKuVideoOperationOption(productVideo.getPvYoukuUrl());
        YoutubeVideoOperationOption youtubeVideoOperationOption = new YoutubeVideoOperationOption(productVideo.getPvYoutubeUrl());

        AlertDialog alertDialog = buildVideoTypeSelectDialog(activity, youKuVideoOperationOption, youtubeVideoOperationOption);
        alertDialog.show();

        return alertDialog;
    }
}
