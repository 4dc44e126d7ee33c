package com.meldalor.betting.commons.domain.usecase;

import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static com.solrerix.app.UserWalk.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backendstub.BackendStub;

import com.gojuno.koptional.Optional;
import com.google.gson.Gson;
import com.meldalor.betting.api.domain.controller.IBetController;
import com.meldalor.betting.api.domain.data.BetPlaceStatus;
import com.meldalor.betting.api.domain.data.BetSellState;
import com.meldalor.betting.api.domain.data.BetSellStatus;
import com.meldalor.betting.api.domain.usecase.IBetSellUC;
import com.meldalor.betting.api.network.data.Coupon;
import com.meldalor.betting.api.ui.event.BetSellIncomingUiEvent;
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.coupon.api.domain.data.CouponKind;
import com.solrerix.app.AppStartTest;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Cash out: a placed bet sold back, as My bets sells it through the app's graph, against the
 * stand-in (stubs/backendstub/Bets.java: a stake of 100 at 2.95 with the line still at 2.95 sells
 * for 90, its margin of 10 % off): the sale at a sum above the offer is denied, at the offer it is
 * made; the sale of a coupon that the stand-in does not know ends, in an error.
 */
@RunWith(AppStartTest.HostRunner.class)
public class BetSellUCTest {

    /** Sells the coupon at the price through the cash-out use case, as My bets' sell dialog does; the status it ends in. */
    public static BetSellStatus sell(IBetSellUC sell, String regId, double price) throws InterruptedException {
        sell.startCouponSell(regId, price, CouponKind.SINGLE);
        AtomicReference<Optional<BetSellStatus>> status = new AtomicReference<>();
        await(sell.handleUiEvent(new BetSellIncomingUiEvent.OnCouponSellConfirmClicked(regId, price, CouponKind.SINGLE))
                .doOnSubscribe(d -> sell.getRxCouponSellStatus().subscribe(status::set)).toSingleDefault(true));
        return status.get().toNullable();
    }

    @Test(timeout = 120_000)
    public void aSaleAboveTheOfferIsDeniedAndAtTheOfferTheBetIsSold() throws Exception {
        BackendStub backend = startBackend();
        try {
            await(provided(CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE));
            Coupon coupon = new Gson().fromJson("{\"amount\":100,\"bets\":[{\"event\":5001,\"factor\":921,\"value\":2.95,"
                    + "\"score\":\"1:0\",\"zone\":\"lp\"}]}", Coupon.class);
            BetPlaceStatus placed = await(provided(IBetController.class).place(coupon).filter(BetPlaceStatus::isTerminal).firstOrError());
            String regId = ((BetPlaceStatus.Success) placed).getRegId();

            IBetSellUC cashOut = provided(IBetSellUC.class);
            AtomicReference<BetSellState> shown = new AtomicReference<>();
            cashOut.getRxCouponSellState().subscribe(shown::set);
            BetSellStatus denied = sell(cashOut, regId, 120);
            assertTrue(String.valueOf(denied), denied instanceof BetSellStatus.Denied);

            BetSellStatus sold = sell(cashOut, regId, 90);
            assertTrue(String.valueOf(sold), sold instanceof BetSellStatus.Success);
            assertEquals(90.0, ((BetSellStatus.Success) sold).getPrice(), 0);
            assertTrue(String.valueOf(shown.get()), shown.get() instanceof BetSellState.Success);
        } finally {
            backend.stop();
        }
    }

    /**
     * Cash out of a coupon that the stand-in does not know (coupon/sell/completeSell answers error 16):
     * the sale ends (await gives up after 30 s with "no value" if it never does), in an error.
     */
    @Test(timeout = 120_000)
    public void aSaleOfACouponTheServerDoesNotKnowEndsInAnError() throws Exception {
        BackendStub backend = startBackend();
        try {
            await(provided(CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE));
            BetSellStatus status = sell(provided(IBetSellUC.class), "999999", 90);
            assertTrue(String.valueOf(status), status instanceof BetSellStatus.Error);
        } finally {
            backend.stop();
        }
    }
}
