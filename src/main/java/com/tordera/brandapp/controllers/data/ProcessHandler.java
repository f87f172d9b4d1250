/*
 * Runs queued ProcessObject steps one after another on a single background thread, using one
 * AsyncTask per step. Each result is routed to the listener on the UI thread. Status 0 moves on to
 * the next step. Statuses 1 and 2 pause the chain with a Response whose keepGoing re-runs the same
 * step and whose cancel skips to the next. Status 3 stops the chain. The queue, current step and
 * listener are shared fields, so a new execute call replaces the listener.
 */
package com.tordera.brandapp.controllers.data;

import android.os.AsyncTask;

import com.tordera.common.helpers.Trace;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ProcessHandler {

    /**
     * Lazily created on first getInstance call.
     */
    private static ProcessHandler instance;
    private static final String TAG = ProcessHandler.class.getSimpleName();

    private Queue<ProcessObject> queue;
    private ProcessObject currentProcessObject;

    private Executor executor;
    private ExecuteStateListener listener;

    public static ProcessHandler getInstance() {
        if (instance == null) {
            instance = new ProcessHandler();
        }
        return instance;
    }

    public ProcessHandler() {
        queue = new LinkedList<>();
        // A single-thread executor makes the tasks run strictly one at a time, never in parallel.
        executor = Executors.newSingleThreadScheduledExecutor();
    }

    public void clearQueue() {
        queue.clear();
    }

    public void addProcessObject(ProcessObject processObject) {
        queue.add(processObject);
    }

    public void execute(ExecuteStateListener listener) {
        this.listener = listener;
        executeProcess();
    }

    private void executeProcess() {
        if (queue.size() == 0) {
            // With an empty queue, onComplete fires right away on the calling thread.
            listener.onComplete();
            return;
        }
        // The polled step is kept so keepGoing can run it again without putting it back in the
        // queue.
        currentProcessObject = queue.poll();
        buildProcessTask().executeOnExecutor(executor);
    }


    private AsyncTask<Void, Progress, Result> buildProcessTask() {
        return new AsyncTask<Void, Progress, Result>() {
            private final Updater updater = new Updater() {
                @Override
                public void updateProgress(Progress progress) {
                    // Hands a Progress object from the worker thread to onProgressUpdate on the UI
                    // thread.
                    publishProgress(progress);
                }
            };

            @Override
            protected Result doInBackground(Void... params) {
                return currentProcessObject.executeProcess(updater);
            }

            @Override
            protected void onProgressUpdate(Progress... values) {
                super.onProgressUpdate(values);
                listener.onProgressUpdate(values[0]);
            }

            @Override
            protected void onPostExecute(Result result) {
                Trace.debug(TAG, "onPostExecute");
                super.onPostExecute(result);
                if (result == null) {
                    // A null result is reported as a 2,1 result, but through onConfirm, so
                    // keepGoing can still retry the step.
                    Result error = new Result(2, 1);
                    listener.onConfirm(error, buildResponse());
                    return;
                }

                int status = result.getStatus();
                Object data = result.getData();
                if (status == 1) {
                    listener.onConfirm(result, buildResponse());
                } else if (status == 2) {
                    listener.onFail(result, buildResponse());
                } else if (status == 3) {
                    listener.onError(result);
                } else if (status == 0) {
                    if (data != null) {
                        listener.onReturnData(result);
                    }
                    // Only status 0 continues on its own. Any status other than 0 to 3 calls no
                    // listener and starts nothing further.
                    executeProcess();
                }
            }
        };
    }

    private Response buildResponse() {
        return new Response() {
            @Override
            public void keepGoing() {
                // Re-runs currentProcessObject, which still holds the step that produced the
                // confirm or fail result.
                buildProcessTask().executeOnExecutor(executor);
            }

            @Override
            public void cancel() {
                // Drops the current step and runs the next one, or calls onComplete if none is
                // left.
                executeProcess();
            }
        };
    }
}
