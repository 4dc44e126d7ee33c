/*
 * Bundles a list of bonus bets with a newness flag and their combined value, which is summed once
 * in the constructor and then reported as money.
 */
package com.meldalor.sdk.free_bets.model;

import java.math.BigDecimal;
import java.util.List;

public class BonusBetsData {

    private final List<BonusBetDTO> bonusBets;
    private final long totalValue;
    private final boolean isNew;

    /**
     * The list is stored as given, not copied, so adding bets to it later does not change the
     * total.
     */
    public BonusBetsData(List<BonusBetDTO> bonusBets, boolean isNew) {
        long totalValue = 0;
        for (BonusBetDTO bonusBet : bonusBets) {
            // Adds the raw hundredths, e.g. 1250 and 750 give 2000; an empty list gives 0, and a
            // null list throws NullPointerException here.
            totalValue += bonusBet.value;
        }
        this.bonusBets = bonusBets;
        this.totalValue = totalValue;
        this.isNew = isNew;
    }

    public List<BonusBetDTO> getBonusBets() { return bonusBets; }
    /**
     * Scale 2 turns the summed hundredths 2000 into 20.00.
     */
    public BigDecimal getTotalValue() { return BigDecimal.valueOf(totalValue, 2); }
    public boolean isNew() { return isNew; }
}
