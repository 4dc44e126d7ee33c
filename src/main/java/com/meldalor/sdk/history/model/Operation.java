/*
 * One merged account operation, folded together from the raw operations that share a key. create
 * builds it from a first raw operation and merge adds each later one. Every merge widens the first
 * and last timestamps and takes name, type and bet type from the newest raw operation. It also
 * adds the raw sum to stake or result and keeps the list of atomic parts sorted newest first. The
 * balance is not computed here; an outside caller sets it through stampBalance.
 */
package com.meldalor.sdk.history.model;

import com.meldalor.sdk.history.response.HistoryResponse;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("WeakerAccess")
public class Operation implements Serializable {
    public enum OperationType {
        BET_REGISTERED,
        BET_REGISTRATION_CANCELLED,
        BET_CALCULATED,
        BET_SOLD,
        BET_SELL_CANCELLED,
        BET_ANULLED,
        BET_RETURNED,
        BET_UNCALC_RESTORED,
    }

    public enum BetType {
        ORDINARY,
        SUPEREXPRESS
    }

    /**
     * Name of the raw operation with the latest time seen so far.
     */
    private String name;

    /**
     * Kept newest first. Operations with equal times keep their merge order, because the sort is
     * stable.
     */
    private final List<AtomicOperation> atomicOperations = new ArrayList<>();
    /**
     * These are taken from the raw operation passed to create, and later merges never change them.
     */
    private final String marker;
    private final String id;

    /**
     * The constructor is private and create merges at once, so both timestamps are set on every
     * instance it returns.
     */
    private Long firstTimestampMillis;

    private Long lastTimestampMillis;

    private OperationType operationType;

    private BetType betType;

    /**
     * Total stake (money invested into bet)
     */
    private double stake;

    /**
     * Total result by bet.
     */
    private double result;

    /**
     * Latest amount of money related to this bet.
     */
    private double sum;

    /**
     * (accumulated term) Total amount of money ever related to this bet.
     */
    private double totalSum;

    private double balance;

    private Operation(String marker, String id) {
        this.marker = marker;
        this.id = id;
    }

    public void merge(String name, HistoryResponse.RawOperation rawOperation, OperationType operationType,
                      BetType betType) {
        // Raw times are in seconds. The 1000L multiplier keeps the product in long arithmetic. For
        // example, merging times 100 and then 50 leaves firstTimestampMillis at 50000.
        if (firstTimestampMillis == null || rawOperation.getTime() * 1000L < firstTimestampMillis) {
            firstTimestampMillis = rawOperation.getTime() * 1000L;
        }

        // The comparison is strict, so on a tie with the current latest time the earlier-merged
        // name and types are kept. Name is replaced even when null, while the two types are only
        // replaced when non-null, so a null type keeps the previous one.
        if (lastTimestampMillis == null || rawOperation.getTime() * 1000L > lastTimestampMillis) {
            this.name = name;
            lastTimestampMillis = rawOperation.getTime() * 1000L;

            if (operationType != null) {
                this.operationType = operationType;
            }

            if (betType != null) {
                this.betType = betType;
            }
        }

        atomicOperations.add(
                new AtomicOperation(rawOperation, name, operationType, betType)
        );
        // The list is re-sorted after every add so the newest-first order holds whatever order
        // merges arrive in.
        Collections.sort(atomicOperations, new AtomicOperationComparator());

        // Any type other than BET_REGISTERED goes into result, and that includes a null type.
        if (operationType == OperationType.BET_REGISTERED) {
            stake += rawOperation.getSum();
        } else {
            result += rawOperation.getSum();
        }

        // sum follows merge order, not time order. Merging an older raw operation last makes its
        // amount the current sum.
        sum = rawOperation.getSum();
        totalSum += rawOperation.getSum();
    }

    public String getName() {
        return name;
    }

    public String getMarker() {
        return marker;
    }

    public Long getFirstTimestampMillis() {
        return firstTimestampMillis;
    }

    public Long getLastTimestampMillis() {
        return lastTimestampMillis;
    }

    public OperationType getOperationType() {
        return operationType;
    }

    public double getStake() {
        return stake;
    }

    public double getResult() {
        return result;
    }

    public double getTotalSum() {
        return totalSum;
    }

    public boolean isOrdinaryBet() {
        return betType == BetType.ORDINARY;
    }

    public boolean isSuperexpressBet() {
        return betType == BetType.SUPEREXPRESS;
    }

    public double getBalance() {
        return balance;
    }

    public String getId() {
        return id;
    }

    public double getSum() {
        return sum;
    }

    public Iterable<AtomicOperation> getAtomicOperations() {
        return atomicOperations;
    }

    /**
     * Formats in the default time zone.
     */
    @Override
    public String toString() {
        // This fails if no merge has happened. "yyyy" is the calendar year.
        return String.format(Locale.US, "[time=%s,marker=%s,name=%s,type=%s,stake=%.2f,result=%.2f," +
                        "balance=%.2f,isOrdinaryBet=%s,isSuperexpressBet=%s]",
                new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US).format(new Date(lastTimestampMillis)),
                marker, name, operationType, stake, result, balance, isOrdinaryBet(), isSuperexpressBet());
    }

    public static Operation create(String name, HistoryResponse.RawOperation rawOperation,
                                   OperationType operationType, BetType betType) {
        Operation operation = new Operation(rawOperation.getMarker(), String.valueOf(rawOperation.getId()));
        operation.merge(name, rawOperation, operationType, betType);
        return operation;
    }

    /**
     * balance stays 0 until this is called.
     */
    public static void stampBalance(Operation operation, double balance) {
        operation.balance = balance;
    }

    private static class AtomicOperationComparator implements Comparator<AtomicOperation>, Serializable {

        @Override
        public int compare(AtomicOperation o1, AtomicOperation o2) {
            // The sign of the time difference gives -1, 0 or 1. The later time sorts first: o1 at
            // 200 and o2 at 100 give 100 - 200, which is negative, so o1 comes first.
            return (int) Math.signum(
                    o2.getRawOperation().getTime() - o1.getRawOperation().getTime()
            );
        }
    }
}
