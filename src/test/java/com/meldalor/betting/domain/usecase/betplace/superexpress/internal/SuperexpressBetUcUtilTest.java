package com.meldalor.betting.domain.usecase.betplace.superexpress.internal;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldalor.betting.domain.data.BetInputSource;
import com.meldalor.betting.domain.data.StakeData;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The superexpress coupon as the stand-in reads it (stubs/backendstub/Toto.java): each game's
 * picks (1 win 1, 2 draw, 4 win 2) set the game's bit in the matching mask.
 */
public class SuperexpressBetUcUtilTest {

    @Test
    public void theCouponCarriesThePickedOutcomesAsMasks() {
        Map<Integer, Integer> outcomes = new HashMap<>();
        outcomes.put(0, 1);
        outcomes.put(1, 2);
        outcomes.put(2, 5);

        JsonObject coupon = new Gson().toJsonTree(SuperexpressBetUcUtil.INSTANCE.createCoupon(
                7L, outcomes, new StakeData.Monetary(null, BetInputSource.Manual.INSTANCE))).getAsJsonObject();

        assertEquals(7, coupon.get("totoId").getAsInt());
        assertEquals(5, coupon.get("win1Mask").getAsInt());
        assertEquals(2, coupon.get("drawMask").getAsInt());
        assertEquals(4, coupon.get("win2Mask").getAsInt());
    }
}
