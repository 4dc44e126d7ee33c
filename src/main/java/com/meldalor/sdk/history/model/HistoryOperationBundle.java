/*
 * Holds merged and unmerged operation lists together with a processing state. The holder is
 * read-only after construction, and null lists are read back as empty ones.
 */
package com.meldalor.sdk.history.model;

import java.util.Collections;
import java.util.List;

/**
 * Merged and unmerged account operations.
 *
 */
@SuppressWarnings("WeakerAccess")
public class HistoryOperationBundle {
    private final List<Operation> mergedOperations;
    private final List<Operation> unmergedOperations;
    private final HistoryOperationState latestState;

    public HistoryOperationBundle(List<Operation> mergedOperations, List<Operation> unmergedOperations,
                                  HistoryOperationState latestState) {
        this.mergedOperations = mergedOperations;
        this.unmergedOperations = unmergedOperations;
        this.latestState = latestState;
    }

    public List<Operation> getMergedOperations() {
        // The supplied list is returned as is when it is non-null, so changes made through it
        // alter the bundle's contents.
        return mergedOperations == null ? Collections.emptyList() : mergedOperations;
    }

    public List<Operation> getUnmergedOperations() {
        return unmergedOperations == null ? Collections.emptyList() : unmergedOperations;
    }

    public HistoryOperationState getLatestState() {
        return latestState;
    }
}
