/*
 * Describes one command group: a ready flag, a delay and the path patterns the group serves.
 */
package com.meldalor.sdk.load_balancer;

import java.util.ArrayList;
import java.util.List;

public class CommandGroupState {
    private boolean ready;
    private long delay;
    private List<String> commandList;

    boolean isReady() {
        return ready;
    }

    long getDelay() {
        return delay;
    }

    /**
     * A null or empty list comes back as a new one-element list holding the catch-all pattern, so
     * callers never get an empty list and a group without commands serves every path.
     */
    List<String> getCommandList() {
        if (commandList == null || commandList.isEmpty()) {
            List<String> emptyCommandListOfCommand = new ArrayList<>();
            emptyCommandListOfCommand.add("\\/*");
            return emptyCommandListOfCommand;
        }

        return commandList;
    }
}
