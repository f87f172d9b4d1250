/*
 * Confirm and fail results carry a Response the listener uses to rerun or skip the current
 * process; errors and returned data carry none.
 */
package com.tordera.brandapp.controllers.data;

/**
 * Receives ProcessHandler's results on the main thread.
 */
public interface ExecuteStateListener {

    void onProgressUpdate(Progress progress);

    void onConfirm(Result result, Response response);

    void onFail(Result result, Response response);

    void onError(Result result);

    void onReturnData(Result result);

    void onComplete();
}
