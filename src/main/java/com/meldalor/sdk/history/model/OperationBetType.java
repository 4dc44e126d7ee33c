/*
 * A Gson-mapped bet type definition. It pairs an id with an embedded object holding a numeric bet
 * type code and several sets of operation keys, one set per kind of operation. getOperationType
 * classifies a key by checking those sets in a fixed order. getAllOperations builds and caches the
 * union of all the sets, including the additional-finances set, which has no operation type of its
 * own. Equality and hashing use id only, so this type can serve as part of OperationKey.
 */
package com.meldalor.sdk.history.model;

import com.meldalor.core.util.GeneralUtils;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.Set;

/**
 * Account actions comprehension. Kind of bets.
 *
 */
public class OperationBetType {
    private String id;

    @SerializedName("object")
    private EmbeddedObject object;

    /**
     * A lazily built cache of the union of every operation set. It is null until getAllOperations
     * first runs.
     */
    private Set<String> allOperations;

    public String getId() {
        return id;
    }

    public Operation.BetType getBetType() {
        // Code 2 maps to SUPEREXPRESS and every other value maps to ORDINARY, including the int
        // default 0 when the key is absent. This needs object to be non-null.
        return object.betType == 2 ? Operation.BetType.SUPEREXPRESS : Operation.BetType.ORDINARY;
    }

    public Operation.OperationType getOperationType(String key) {
        // The first matching set wins, so a key listed under both register and calculated is
        // reported as BET_REGISTERED. Keys found only in the additional-finances set, or in no set
        // at all, give null. Every checked set must be non-null, because contains is called on
        // each one directly.
        if (getOperationRegister().contains(key)) {
            return Operation.OperationType.BET_REGISTERED;
        } else if (getOperationCalculated().contains(key)) {
            return Operation.OperationType.BET_CALCULATED;
        } else if (getOperationSell().contains(key)) {
            return Operation.OperationType.BET_SOLD;
        } else if (getOperationCancelSell().contains(key)) {
            return Operation.OperationType.BET_SELL_CANCELLED;
        } else if (getOperationCancelRegister().contains(key)) {
            return Operation.OperationType.BET_REGISTRATION_CANCELLED;
        } else if (getOperationAnnul().contains(key)) {
            return Operation.OperationType.BET_ANULLED;
        } else if (getOperationReturn().contains(key)) {
            return Operation.OperationType.BET_RETURNED;
        } else if (getOperationRestoreUncalculatedState().contains(key)) {
            return Operation.OperationType.BET_UNCALC_RESTORED;
        }

        return null;
    }

    public Set<String> getAllOperations() {
        // Built once, so later changes to the source sets are not reflected. The cached set itself
        // is returned and can be modified by callers. addAll needs every source set to be
        // non-null.
        if (allOperations == null) {
            allOperations = new HashSet<>();

            allOperations.addAll(getOperationRegister());
            allOperations.addAll(getOperationCalculated());
            allOperations.addAll(getOperationSell());
            allOperations.addAll(getOperationCancelSell());
            allOperations.addAll(getOperationCancelRegister());
            allOperations.addAll(getOperationAnnul());
            allOperations.addAll(getOperationReturn());
            allOperations.addAll(getOperationRestoreUncalculatedState());
            allOperations.addAll(getOperationAdditionalFinances());
        }

        return allOperations;
    }

    public Set<String> getOperationRegister() {
        return object.operationRegister;
    }

    public Set<String> getOperationCalculated() {
        return object.operationCalculated;
    }

    public Set<String> getOperationSell() {
        return object.operationSell;
    }

    public Set<String> getOperationCancelSell() {
        return object.operationCancelSell;
    }

    public Set<String> getOperationCancelRegister() {
        return object.operationCancelRegister;
    }

    public Set<String> getOperationAnnul() {
        return object.operationAnnul;
    }

    public Set<String> getOperationReturn() {
        return object.operationReturn;
    }

    public Set<String> getOperationRestoreUncalculatedState() {
        return object.operationRestoreUncalculatedState;
    }

    public Set<String> getOperationAdditionalFinances() {
        return object.operationAdditionalFinances;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OperationBetType that = (OperationBetType) o;

        // Two definitions with the same id are equal even when their operation sets differ.
        return GeneralUtils.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return GeneralUtils.hash(id);
    }

    /**
     * Gson fills this class by reflection from the JSON element named "object", matching its keys
     * to these field names.
     */
    private static class EmbeddedObject {
        int betType;
        Set<String> operationRegister;
        Set<String> operationCalculated;
        Set<String> operationSell;
        Set<String> operationCancelSell;
        Set<String> operationCancelRegister;
        Set<String> operationAnnul;
        Set<String> operationReturn;
        Set<String> operationRestoreUncalculatedState;
        Set<String> operationAdditionalFinances;
        boolean zeroSumConsiderReturned;
        boolean zeroSumConsiderAnnuled;
    }
}
