/*
 * A mutable accumulator shared across the processing of raw account operations. It holds the raw
 * operations in the order they were appended, merged operations keyed by OperationKey, and
 * operations that were not merged. The constructor supplies the dictionary and bet-type lookups
 * along with an initial balance. The getters hand out the live collections, so callers fill and
 * read them directly rather than through this class.
 */
package com.meldalor.sdk.history.model;

import com.meldalor.sdk.history.response.HistoryResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Internal state of processing raw account operations.
 *
 */
@SuppressWarnings("WeakerAccess")
public final class HistoryOperationState {

    /**
     * lastOperation reads the tail of this list, so "last" means the most recently appended entry,
     * not the latest by time.
     */
    private final List<HistoryResponse.RawOperation> rawOperations = new ArrayList<>();

    /**
     * Merged operations. See {@link Operation}
     */
    private final Map<OperationKey, Operation> unfilteredMergedOperations = new LinkedHashMap<>();

    private final List<Operation> unfilteredUnmergedOperations = new ArrayList<>();

    private final Map<String, OperationDictionaryEntry> dictionary;

    private final Map<String, OperationBetType> betTypes;

    private double initialBalance;

    /**
     * Only stored and read back here, through setLastOperationsSize and getLastOperationsSize.
     */
    private int lastOperationsSize;

    public HistoryOperationState(Map<String, OperationDictionaryEntry> dictionary,
                                 Map<String, OperationBetType> betTypes, double initialBalance) {
        this.dictionary = dictionary;
        this.betTypes = betTypes;
        this.initialBalance = initialBalance;
    }

    public HistoryResponse.RawOperation lastOperation() {
        // Returns null when no raw operation has been added yet.
        return rawOperations.isEmpty() ? null : rawOperations.get(rawOperations.size() - 1);
    }

    public List<HistoryResponse.RawOperation> getRawOperations() {
        return rawOperations;
    }

    public Map<OperationKey, Operation> getUnfilteredMergedOperations() {
        return unfilteredMergedOperations;
    }

    public List<Operation> getUnfilteredUnmergedOperations() {
        return unfilteredUnmergedOperations;
    }

    public Map<String, OperationDictionaryEntry> getDictionary() {
        return dictionary;
    }

    public Map<String, OperationBetType> getBetTypes() {
        return betTypes;
    }

    public double getInitialBalance() {
        return initialBalance;
    }

    public int getLastOperationsSize() {
        return lastOperationsSize;
    }

    public void setLastOperationsSize(int lastOperationsSize) {
        this.lastOperationsSize = lastOperationsSize;
    }
}
