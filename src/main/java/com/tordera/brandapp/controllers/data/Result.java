package com.tordera.brandapp.controllers.data;

/**
 * What a ProcessObject returns: status (0 continue, 1 confirm, 2 fail, 3 error), the reason and
 * optional data for the listener.
 */
public class Result {

    private final int status;
    private final int reason;
    private final Object data;

    public Result(int status, int reason) {
        this(status, reason, null);
    }

    public Result(int status, int reason, Object data) {
        this.status = status;
        this.reason = reason;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public int getReason() {
        return reason;
    }

    public Object getData() {
        return data;
    }
}
