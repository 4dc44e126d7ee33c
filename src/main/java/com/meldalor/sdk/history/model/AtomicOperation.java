/*
 * Pairs one raw history operation with the name, operation type and bet type resolved for it.
 * Operation.merge builds one of these for every raw operation it folds in and keeps them in a list
 * sorted newest first. The fields are final, so the pairing does not change after construction.
 */
package com.meldalor.sdk.history.model;

import com.meldalor.sdk.history.response.HistoryResponse;

import java.io.Serializable;

@SuppressWarnings({"WeakerAccess"})
public class AtomicOperation implements Serializable {
    private final HistoryResponse.RawOperation rawOperation;
    private final String name;
    private final Operation.OperationType operationType;
    private final Operation.BetType betType;

    // Values are stored as given. Operation.merge passes its own operationType and betType
    // straight through, and either of them may be null.
    public AtomicOperation(HistoryResponse.RawOperation rawOperation, String name, Operation.OperationType operationType,
                           Operation.BetType betType) {
        this.rawOperation = rawOperation;
        this.name = name;
        this.operationType = operationType;
        this.betType = betType;
    }

    public HistoryResponse.RawOperation getRawOperation() {
        return rawOperation;
    }

    public String getName() {
        return name;
    }

    public Operation.OperationType getOperationType() {
        return operationType;
    }

    public Operation.BetType getBetType() {
        return betType;
    }
}
