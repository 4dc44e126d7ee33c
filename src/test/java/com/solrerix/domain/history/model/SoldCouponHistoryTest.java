package com.solrerix.domain.history.model;

import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static com.solrerix.app.UserWalk.await;
import static org.junit.Assert.assertEquals;

import backendstub.BackendStub;

import com.google.gson.Gson;
import com.meldalor.betting.api.domain.controller.IBetController;
import com.meldalor.betting.api.domain.data.BetPlaceStatus;
import com.meldalor.betting.api.domain.usecase.IBetSellUC;
import com.meldalor.betting.api.network.data.Coupon;
import com.meldalor.betting.commons.domain.usecase.BetSellUCTest;
import com.meldalor.history.api.domain.model.CouponHistoryState;
import com.meldalor.history.api.domain.model.CouponState;
import com.meldalor.history.api.ui.vo.CouponHistoryItemVO;
import com.meldalor.history.commons.domain.usecase.CouponHistoryUC;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * My bets' history after a cash out, as the app's graph makes its use case (CouponHistoryUC marks the
 * sold coupon with ExtendedCouponInfo.markAsSold), against the stand-in (stubs/backendstub/Bets.java:
 * a stake of 74 at 2.95 with the line still at 2.95 sells for 66.60, its margin of 10 % off): the sold
 * coupon shows the sum it sold for, to the hundredth.
 */
@RunWith(AppStartTest.HostRunner.class)
public class SoldCouponHistoryTest {

    /** A coupon sold for 66.60 shows 66.60 in the history (66.6 * 100 is 6659.999… in doubles). */
    @Test(timeout = 240_000)
    public void aSoldCouponShowsTheSumItSoldFor() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk.signedIn(); // the main screen up, as the history's polling (HistoryManager) needs
            Coupon coupon = new Gson().fromJson("{\"amount\":74,\"bets\":[{\"event\":5001,\"factor\":921,\"value\":2.95,"
                    + "\"score\":\"1:0\",\"zone\":\"lp\"}]}", Coupon.class);
            BetPlaceStatus placed = await(provided(IBetController.class).place(coupon).filter(BetPlaceStatus::isTerminal).firstOrError());
            String regId = ((BetPlaceStatus.Success) placed).getRegId();
            BetSellUCTest.sell(provided(IBetSellUC.class), regId, 66.6);

            CouponHistoryItemVO sold = await(provided(CouponHistoryUC.class).getRxCouponHistoryState()
                    .flatMapIterable(state -> state instanceof CouponHistoryState.Data
                            ? ((CouponHistoryState.Data) state).getItems() : List.<CouponHistoryItemVO>of())
                    .filter(item -> item.getMarker().equals(regId) && item.getState() == CouponState.SOLD)
                    .firstOrError());
            assertEquals(66.6, sold.getOutcome(), 0);
        } finally {
            backend.stop();
        }
    }
}
