package com.meldalor.core.quotes.api.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.solrerix.domain.bonuses.model.FreeBetKind;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The coupon's potential win: stake times the combined odds (rounded to 2 digits), less the stake of a freebet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BetPotentialWinUtilTest {

    private static BigDecimal win(List<BigDecimal> coefficients, String sum, FreeBetKind kind) {
        BetPotentialWin win = BetPotentialWinUtil.INSTANCE.getPotentialWin(coefficients,
                sum == null ? null : new BigDecimal(sum), ApplyQuotesChangesType.UP, kind);
        return win == null ? null : ((BetPotentialWin.Exact) win).getValue();
    }

    @Test
    public void expressWinMultipliesTheOddsAndAFreebetDoesNotPayItsStakeBack() {
        List<BigDecimal> express = Arrays.asList(new BigDecimal("1.55"), new BigDecimal("2.10"), new BigDecimal("1.33"));

        // 1.55 * 2.10 * 1.33 = 4.32915, shown and paid as 4.33.
        assertEquals(new BigDecimal("433.00"), win(express, "100", null));
        assertEquals(new BigDecimal("433.00"), win(express, "100", FreeBetKind.RISKFREE_BET));
        assertEquals(new BigDecimal("333.00"), win(express, "100", FreeBetKind.FREE_BET));

        assertNull(win(express, null, null));
        assertNull(win(Collections.singletonList(new BigDecimal("1.00")), "100", null));
    }
}
