/*
 * Records how BrandData.synchronize reports back. run starts BrandServer, starts a sync with a new
 * Sync as its listener, and then blocks in await. Each listener call adds a line to events, and
 * progress percents are added to percents. onFail decides between retrying and cancelling from the
 * retries counter, and it runs beforeRetry first so a test can change the server before the next
 * attempt. Only onError and onComplete end the wait.
 */
package com.tordera.brandapp.controllers.data;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tordera.brandapp.AppDriver;
import com.tordera.brandapp.BrandServer;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared sync step: answers BrandData.synchronize as LoadingActivity does (confirm → keepGoing,
 * fail → keepGoing while retries are left, else cancel) and records every call as "status,reason[:data]".
 */
public class Sync implements ExecuteStateListener {
    final List<String> events = new ArrayList<>();
    final List<Integer> percents = new ArrayList<>();
    /**
     * Counts down once per onFail. With the default 0 the first failure cancels; with 2 the first
     * two failures retry (2 then 1 pass the > 0 check) and the third cancels.
     */
    int retries;
    Runnable beforeRetry = () -> { };
    private boolean done;

    public static Sync run(Activity activity) throws Exception {
        BrandServer.start();
        Sync sync = new Sync();
        BrandData.synchronize(activity, sync);
        return sync.await();
    }

    static int serverVersion() throws Exception {
        return new Gson().fromJson(BrandServer.admin("api/content/version", null), JsonObject.class).get("version").getAsInt();
    }

    Sync await() {
        // onConfirm and onFail never set done, so this returns only after onError or onComplete
        // has been called.
        AppDriver.until("the sync to end", () -> done);
        return this;
    }

    private static String describe(Result result) {
        // For example, status 2 and reason 9 with no data become "2,9", and status 0, reason 0
        // with data "a" become "0,0:a".
        return result.getStatus() + "," + result.getReason() + (result.getData() == null ? "" : ":" + result.getData());
    }

    @Override
    public void onProgressUpdate(Progress progress) {
        percents.add(progress.getPercent());
    }

    @Override
    public void onConfirm(Result result, Response response) {
        events.add("confirm " + describe(result));
        response.keepGoing();
    }

    @Override
    public void onFail(Result result, Response response) {
        events.add("fail " + describe(result));
        if (retries-- > 0) {
            beforeRetry.run();
            response.keepGoing();
        } else {
            response.cancel();
        }
    }

    @Override
    public void onError(Result result) {
        events.add("error " + describe(result));
        done = true;
    }

    @Override
    public void onReturnData(Result result) {
        events.add("data " + describe(result));
    }

    @Override
    public void onComplete() {
        events.add("complete");
        done = true;
    }
}
