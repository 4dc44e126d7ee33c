package com.meldalor.history;

import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import backendstub.BackendStub;

import com.meldalor.history.api.ui.data.FullCouponHistoryPayload;
import com.meldalor.history.impl.ui.view.FullCouponHistoryFragment;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * My bets as a user reads it after a bet, on a phone's screen: the coupon's state, kind, number and
 * date, its bet (the event, the bet's name, the score and the timer) and its sums each in a place of
 * their own.
 */
@RunWith(AppStartTest.HostRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MyBetsCouponTest {

    private BackendStub backend;

    @Before
    public void start() throws Exception {
        backend = startBackend();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test(timeout = 300_000)
    public void afterABetMyBetsShowsTheCouponsTextsApart() throws Exception {
        UserWalk walk = UserWalk.signedIn();
        // Spartak — Zenit, "1" at 2.95, 100 on it: 295 to win.
        walk.tap("2.95").shows("from 50 to 15\u00a0000").type(0, "100");
        Thread.sleep(1600); // the sheet takes no place-bet tap within 1.5 s of the last tap (BetInputWidget)
        walk.tap(walk.string("action_place_bet")).shows(walk.string("bet_success"));

        walk.tapTag("MY_BETS").shows("Spartak — Zenit", "Result: 1", "2.95", "100", "295",
                walk.string("coupon_item_bet_type_single"));
        assertEquals(List.of(), walk.textsOverOneAnother());
    }

    @Test
    public void theHistoryTabReadsBackThePayloadItWasMadeWith() {
        FullCouponHistoryPayload payload = new FullCouponHistoryPayload();
        assertSame(payload, FullCouponHistoryFragment.Companion.instantiate(payload).getPayload());
    }
}
