/*
 * Groups a list of free bets with a newness flag and a total computed once at construction. The
 * list is kept by reference, so later changes to it do not change the stored total.
 */
package com.meldalor.sdk.free_bets.model;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.util.List;

public class FreeBetsData {

    private final boolean isNew;

    @NonNull
    private final List<FreeBet> freeBets;

    private final long totalValue;

    /**
     * Adds up the raw hundredth values as longs, so the total stays exact until getTotalValue scales it.
     */
    public FreeBetsData(@NonNull List<FreeBet> freeBets, boolean isNew) {
        long totalValue = 0;
        for (FreeBet freeBet : freeBets) {
            totalValue += freeBet.value;
        }
        this.freeBets = freeBets;
        this.totalValue = totalValue;
        this.isNew = isNew;
    }

    @NonNull
    public List<FreeBet> getFreeBets() {
        return freeBets;
    }

    public BigDecimal getTotalValue() {
        // Scale 2 turns the hundredths into units with two decimals. For example, 1250 gives
        // 12.50, whereas FreeBet.getValue gives 12.5 for the same raw value.
        return BigDecimal.valueOf(totalValue, 2);
    }

    public boolean isNew() {
        return isNew;
    }
}
