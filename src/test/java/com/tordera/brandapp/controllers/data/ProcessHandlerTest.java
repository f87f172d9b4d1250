package com.tordera.brandapp.controllers.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** How ProcessHandler maps each result status to the listener and moves through its queue. */
@RunWith(RobolectricTestRunner.class)
public class ProcessHandlerTest {

    @Test
    public void statusesMapToListenerCallsAndQueueSteps() {
        int[] runs = new int[4];
        ProcessHandler handler = ProcessHandler.getInstance();
        handler.addProcessObject(updater -> null); // left over from an earlier run: cleared below
        handler.clearQueue();
        handler.addProcessObject(updater -> runs[0]++ == 0 ? null : new Result(0, 0, "a"));
        handler.addProcessObject(updater -> {
            runs[1]++;
            return new Result(2, 9);
        });
        handler.addProcessObject(updater -> runs[2]++ == 0 ? new Result(1, 8) : new Result(3, 4));
        handler.addProcessObject(updater -> {
            runs[3]++;
            return new Result(0, 0);
        });
        Sync sync = new Sync();
        handler.execute(sync);
        sync.await();
        // null → confirm (2,1) and a re-run; fail → cancel skips; confirm → keepGoing re-runs; error ends the queue.
        assertEquals(List.of("confirm 2,1", "data 0,0:a", "fail 2,9", "confirm 1,8", "error 3,4"), sync.events);
        assertEquals("[2, 1, 2, 0]", Arrays.toString(runs));

        Sync empty = new Sync();
        handler.clearQueue();
        handler.execute(empty);
        assertEquals(List.of("complete"), empty.events);
    }
}
