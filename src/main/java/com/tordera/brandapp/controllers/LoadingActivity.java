/*
 * Drives the loading screen as a chain of callbacks. Each resume plays the picture animation, and
 * once its reported duration has passed, the loading animation starts and BrandData.init is called
 * with a listener. After the country code is saved, local brand data is checked. Then one of three
 * things follows: a no-network dialog, a push-message question, or synchronization.
 * Synchronization reports progress, confirmations, failures and errors through an
 * ExecuteStateListener that shows dialogs kept in the single dialog field. Moving to the main
 * page, or to an error after a failed local check, is delayed until the loading animation's
 * duration has elapsed since it started.
 */
package com.tordera.brandapp.controllers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Process;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.tordera.brandapp.R;
import com.tordera.brandapp.controllers.data.BrandData;
import com.tordera.brandapp.controllers.data.ExecuteStateListener;
import com.tordera.brandapp.controllers.data.Progress;
import com.tordera.brandapp.controllers.data.Response;
import com.tordera.brandapp.controllers.data.Result;
import com.tordera.brandapp.controllers.favorite.FavoriteHolder;
import com.tordera.brandapp.controllers.stock.InformationGetAsyncTask;
import com.tordera.brandapp.databinding.ActivityLoadingBinding;
import com.tordera.brandapp.helpers.DialogHelper;
import com.tordera.brandapp.helpers.DrawableHelper;
import com.tordera.brandapp.helpers.PushMessageHelper;
import com.tordera.brandapp.helpers.ScreenHelper;
import com.tordera.brandapp.helpers.TypefaceHelper;
import com.tordera.brandapp.helpers.Utility;
import com.tordera.brandapp.helpers.VersionHelper;
import com.tordera.common.Setting;
import com.tordera.common.helpers.NetworkHelper;
import com.tordera.common.helpers.Trace;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LoadingActivity extends AppCompatActivity {
    private static final String TAG = LoadingActivity.class.getSimpleName();
    /**
     * Set when the loading animation starts; getLoadingAnimationRemainingTime measures elapsed
     * time from here.
     */
    private long loadingStartTimeMillis;
    private long loadingAnimationTotalDuration;
    private ActivityLoadingBinding binding;
    private Dialog dialog;
    /**
     * Single-thread executor that runs InformationGetAsyncTask in startSynchronize; it is shut
     * down in onDestroy.
     */
    private ExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Kept in a field so onPause can cancel the pending post before it fires.
     */
    private Runnable loadingPictureAnimationEndRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_loading);
        TypefaceHelper.initTypeface(getApplicationContext());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Hides the loading animation and clears the status text, so the chain rerun from onResume
        // starts again from the picture animation.
        binding.loadingImage.setVisibility(View.INVISIBLE);
        binding.setPercent("");
        dismissDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Shows the local version; if reading it fails, the exception is only logged and the
            // label stays unset.
            binding.setVersion(VersionHelper.getLocalVersion(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen replays the whole loading chain.
        startPictureAnimation();
    }

    private void startPictureAnimation() {
        // The cast requires the image's drawable to be an AnimationDrawable; any other drawable
        // throws ClassCastException here.
        AnimationDrawable animation = (AnimationDrawable) binding.loadingPictureImage.getDrawable();
        animation.start();
        loadingPictureAnimationEndRunnable = buildLoadingPictureAnimationEndRunnable();
        // The end runnable is posted after the total duration DrawableHelper reports for this
        // animation.
        binding.loadingPictureImage.postDelayed(loadingPictureAnimationEndRunnable, DrawableHelper.getAnimationTotalDuration(animation));
    }

    @NonNull
    private Runnable buildLoadingPictureAnimationEndRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                // The loading animation and its start time are set before BrandData.init, so later
                // delays are measured from this point.
                startLoadingAnimation();
                binding.setPercent(getString(R.string.brand_data_verifying));
                BrandData.init(LoadingActivity.this, buildSettingListener());
            }
        };
    }

    private void startLoadingAnimation() {
        binding.loadingImage.setVisibility(View.VISIBLE);
        loadingStartTimeMillis = System.currentTimeMillis();
        AnimationDrawable animation = (AnimationDrawable) binding.loadingImage.getDrawable();
        animation.start();
        // Paired with loadingStartTimeMillis; the remaining wait is this duration minus the time
        // already spent.
        loadingAnimationTotalDuration = DrawableHelper.getAnimationTotalDuration(animation);
    }

    private Setting.SettingListener buildSettingListener() {
        return new Setting.SettingListener() {
            @Override
            public void onSaveCountryCodeSuccess() {
                // The rest of the loading chain continues only from this success callback.
                checkAndUpdateBrandData();
            }
        };
    }

    private void checkAndUpdateBrandData() {
        try {
            // Any exception from the local check ends loading: after the animation's remaining
            // time, an error dialog offers only exiting the app.
            BrandData.checkLocalBrandData(LoadingActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
            waitingLoadingAnimationFinish(buildExitAppRunnable());
            return;
        }

        // 當本機上無法連外網，給 alert dialog，先讓使用者使用有檔案的版本
        if (NetworkHelper.isNetworkNotWork(LoadingActivity.this)) {
            // The runnable given to the dialog waits out the animation and opens the main page, so
            // synchronization is skipped on this path.
            dialog = DialogHelper.showConfirmNetworkDialog(this, buildCompleteLoadingRunnable());
            return;
        }

        // A saved push-message decision skips the question; otherwise either button saves the
        // answer and then calls startSynchronize.
        if (PushMessageHelper.isExistPushMessageDecision(this)) {
            startSynchronize();
        } else {
            dialog = DialogHelper.showPushMessageConfirmDialog(this, getPushMessageRequestMessage(), buildSubmitRunnable(), buildCancelRunnable());
        }
    }

    @NonNull
    private Runnable buildExitAppRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                exitApp(R.string.error_message);
            }
        };
    }

    private void exitApp(int messageResId) {
        // Closes the current dialog first, because the field only keeps one dialog at a time.
        dismissDialog();
        dialog = DialogHelper.showAlertDialog(LoadingActivity.this,
                messageResId,
                buildExitAppSubmitRunnable());
    }

    @NonNull
    private Runnable buildExitAppSubmitRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                finish();
                // Ends the whole process after finishing the activity.
                System.exit(Process.myPid());
            }
        };
    }

    private void waitingLoadingAnimationFinish(@NonNull Runnable runnable) {
        // With a remaining time of zero the runnable is still posted to the view, not run inline.
        binding.loadingImage.postDelayed(runnable, getLoadingAnimationRemainingTime());
    }

    private long getLoadingAnimationRemainingTime() {
        long spendTime = System.currentTimeMillis() - loadingStartTimeMillis;
        long remainingTime = loadingAnimationTotalDuration - spendTime;
        Trace.debug(TAG, "loadingAnimationTotalDuration:" + loadingAnimationTotalDuration + ", spendTime:" + spendTime);
        // Negative values are clamped. Example: a duration of 3000 ms started 1200 ms ago gives
        // 1800; started 3500 ms ago gives -500, returned as 0.
        return remainingTime <= 0 ? 0 : remainingTime;
    }

    @NonNull
    private Runnable buildCompleteLoadingRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                waitingLoadingAnimationFinish(buildGotoMainPageRunnable());
            }
        };
    }

    @NonNull
    private Runnable buildGotoMainPageRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                gotoMainPage();
            }
        };
    }

    private void gotoMainPage() {
        // The next activity's class name comes from a string resource and is loaded by reflection;
        // if that fails, the exception is only logged and the user stays on this screen.
        String className = getString(R.string.loading_next_page_class_path);
        try {
            Intent intent = new Intent();
            intent.setClass(this, Class.forName(className));
            // finish comes before starting the next activity, so pressing back on the main page
            // does not return here.
            finish();
            ContextCompat.startActivity(this, intent, null);
            overridePendingTransition(R.anim.fade_in, R.anim.hold);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startSynchronize() {
        binding.setPercent(getString(R.string.brand_data_downloading));
        // The wake lock is held through the download; MainActivity.onResume releases it.
        ScreenHelper.acquireWakeLock(this);
        // InformationGetAsyncTask runs on the single-thread executor alongside
        // BrandData.synchronize.
        new InformationGetAsyncTask(this).executeOnExecutor(executor);
        BrandData.synchronize(LoadingActivity.this, buildSynchronizeExecuteStateListener());
    }

    private String getPushMessageRequestMessage() {
        return getString(R.string.push_message_request, getString(R.string.push_message_brand_name));
    }

    @NonNull
    private Runnable buildSubmitRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                PushMessageHelper.savePushMessageDecision(LoadingActivity.this, true);
                startSynchronize();
            }
        };
    }

    @NonNull
    private Runnable buildCancelRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                PushMessageHelper.savePushMessageDecision(LoadingActivity.this, false);
                startSynchronize();
            }
        };
    }

    @NonNull
    private ExecuteStateListener buildSynchronizeExecuteStateListener() {
        return new ExecuteStateListener() {
            @Override
            public void onProgressUpdate(Progress progress) {
                // Replaces the status text with the formatted percentage on each update.
                binding.setPercent(getString(R.string.percent, progress.getPercent()));
            }

            @Override
            public void onConfirm(Result result, Response response) {
                // Each callback closes the current dialog before opening another, so only the
                // newest dialog stays referenced.
                dismissDialog();
                // Reasons 3 and 5 show a confirmation that carries the Response; any other reason
                // continues at once through keepGoing.
                if (result.getReason() == 3) {
                    dialog = DialogHelper.showConfirmDialog(LoadingActivity.this, R.string.confirm_update_brand_data, response);
                } else if (result.getReason() == 5) {
                    dialog = DialogHelper.showConfirmDialog(LoadingActivity.this, R.string.confirm_update_brand_data, response);
                } else {
                    response.keepGoing();
                }
            }

            @Override
            public void onFail(Result result, Response response) {
                // Every failure reason shows the retry confirmation with the same message and
                // Response.
                dismissDialog();
                if (result.getReason() == 4) {
                    dialog = DialogHelper.showConfirmDialog(LoadingActivity.this, R.string.confirm_retry, response);
                } else if (result.getReason() == 6) {
                    dialog = DialogHelper.showConfirmDialog(LoadingActivity.this, R.string.confirm_retry, response);
                } else {
                    dialog = DialogHelper.showConfirmDialog(LoadingActivity.this, R.string.confirm_retry, response);
                }
            }

            @Override
            public void onError(Result result) {
                dismissDialog();
                int reason = result.getReason();
                // Reason 1 continues to the main page after the animation; reason 2 shows the
                // update alert, whose button opens the store; any other reason exits the app.
                if (reason == 1) {
                    dialog = DialogHelper.showAlertDialog(LoadingActivity.this, R.string.can_not_download_data, buildCompleteLoadingRunnable());
                } else if (reason == 2) {
                    dialog = DialogHelper.showAlertDialog(LoadingActivity.this, R.string.app_will_be_update, buildAppWillBeUpdateSubmitRunnable());
                } else {
                    exitApp(R.string.error_message);
                }
            }

            @Override
            public void onReturnData(@NonNull Result result) {
                // Only reason 7 changes the label: the data is appended in parentheses to the
                // version, so version "A" and data "B" give "A(B)".
                if (result.getReason() == 7) {
                    try {
                        binding.setVersion(String.format("%s(%s)", VersionHelper.getLocalVersion(LoadingActivity.this), result.getData().toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onComplete() {
                // Favorites are synchronized before the delayed move to the main page.
                FavoriteHolder.getInstance(LoadingActivity.this).synchronize();
                waitingLoadingAnimationFinish(buildGotoMainPageRunnable());
            }
        };
    }

    @NonNull
    private Runnable buildAppWillBeUpdateSubmitRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    // If opening the store throws, the error dialog is shown and the app exits
                    // from it.
                    Utility.gotoMarket(LoadingActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadingActivity.this.exitApp(R.string.error_message);
                }
            }
        };
    }

    /**
     * Back is ignored, so the user cannot leave the screen in the middle of the loading chain.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dialogs and a pending picture animation end are dropped on pause. The chain rerun on
        // resume shows again whatever is still needed.
        binding.loadingPictureImage.removeCallbacks(loadingPictureAnimationEndRunnable);
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the executor from taking new tasks; a task already submitted is not interrupted by
        // shutdown.
        executor.shutdown();
    }

    private void dismissDialog() {
        // The field is null until the first dialog is shown.
        if (dialog == null) return;
        dialog.dismiss();
    }
}
