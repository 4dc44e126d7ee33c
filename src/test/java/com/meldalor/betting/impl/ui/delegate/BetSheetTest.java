package com.meldalor.betting.impl.ui.delegate;

import static com.solrerix.app.AppStartTest.startBackend;

import static org.junit.Assert.assertFalse;

import androidx.fragment.app.FragmentActivity;

import backendstub.BackendStub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldalor.betting.commons.ui.vo.BetInputStateVO;
import com.meldalor.betting.impl.ui.widget.BetBottomSheet;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The bet sheet as a user works it from the main screen, against the stand-in's bets
 * (stubs/backendstub/Bets.java, data/bets.json: stakes of 50 to 15 000): a quote of the top events
 * taken, a stake over the maximum refused with the sheet saying so, the bet placed, found in My
 * bets; a quote of a second event takes the two into the cart, whose coupon is bet as one, or,
 * after a placed bet, is bet on alone; an express shows the stand-in's total odds; a quote that
 * falls in the line is accepted with the sheet's button; a success that reaches the sheet once Top
 * is left keeps the app running.
 */
@RunWith(AppStartTest.HostRunner.class)
public class BetSheetTest {

    private BackendStub backend;

    @Before
    public void start() throws Exception {
        backend = startBackend();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The stand-in's line moves a quote, as a bookmaker's line does: the event's factor has that value from now on. */
    private void moveQuote(int eventId, int factorId, double value) throws ReflectiveOperationException {
        Field line = BackendStub.class.getDeclaredField("line");
        line.setAccessible(true);
        Field events = line.getType().getDeclaredField("events");
        events.setAccessible(true);
        for (Object event : (List<?>) events.get(line.get(backend))) {
            if (((JsonObject) event).get("id").getAsInt() != eventId) continue;
            for (JsonElement market : ((JsonObject) event).getAsJsonArray("markets")) {
                for (JsonElement quote : market.getAsJsonObject().getAsJsonArray("quotes")) {
                    if (quote.getAsJsonObject().get("factorId").getAsInt() == factorId) quote.getAsJsonObject().addProperty("value", value);
                }
            }
        }
    }

    @Test(timeout = 300_000)
    public void aStakeOverTheMaximumIsRefusedThenTheBetIsPlacedAndListedInMyBets() throws Exception {
        UserWalk walk = UserWalk.signedIn();
        // Spartak — Zenit, "1" at 2.95.
        walk.tap("2.95").shows(walk.string("action_place_bet"), "from 50 to 15\u00a0000");

        walk.type(0, "20000").tap(walk.string("action_place_bet"));
        walk.shows(walk.string("err_bet_failed"), walk.string("err_bet_out_of_limits"));
        // Acknowledged, the sheet takes a stake again: within the limits it shows them again.
        walk.tap(walk.string("err_bet_failed")).type(0, "100").shows("from 50 to 15\u00a0000");
        Thread.sleep(1600); // the sheet takes no place-bet tap within 1.5 s of the last tap (BetInputWidget)
        walk.tap(walk.string("action_place_bet"));
        walk.shows(walk.string("bet_success"));

        walk.tapTag("MY_BETS").shows("Spartak — Zenit", "2.95", "100", "295", "1\u00a0400");
    }

    @Test(timeout = 300_000)
    public void aQuoteTakenAfterAPlacedBetIsBetOnAloneAndBothBetsAreListed() throws Exception {
        UserWalk walk = UserWalk.signedIn();
        walk.tap("2.95").shows("from 50 to 15\u00a0000").type(0, "100");
        Thread.sleep(1600);
        walk.tap(walk.string("action_place_bet")).shows(walk.string("bet_success"));
        // Dynamo — Krasnodar, "1" at 2.60: the sheet takes it in the placed bet's stead.
        walk.tap("2.60").shows("from 50 to 15\u00a0000").type(0, "150");
        Thread.sleep(1600);
        walk.tap(walk.string("action_place_bet")).shows(walk.string("bet_success"));
        // The later coupon comes first; the earlier one under it.
        walk.tapTag("MY_BETS").shows("Dynamo — Krasnodar", "1\u00a0250").scrollTo("Spartak — Zenit").shows("Spartak — Zenit");
    }

    @Test(timeout = 300_000)
    public void aSecondQuoteMakesTheCartAnExpressOfBoth() throws Exception {
        UserWalk walk = UserWalk.signedIn();
        walk.tap("2.95").shows(walk.string("action_place_bet"));
        // Dynamo — Krasnodar, "1" at 2.60: the sheet gives way to the cart's bar, the two at 2.95 × 2.60.
        walk.tap("2.60").shows("2 Bets number", "7.67");
        walk.tap("2 Bets number").shows("7.67").type(0, "100").shows("from 50 to 15\u00a0000");
        walk.tap(walk.string("action_place_bet"));
        walk.shows(walk.string("bet_success"));
        walk.tapTag("MY_BETS").shows("767");
    }

    @Test(timeout = 300_000)
    public void anExpressShowsTheTotalOddsOfTheStandInsCoupon() throws Exception {
        UserWalk walk = UserWalk.signedIn();
        walk.tap("2.95").shows(walk.string("action_place_bet"));
        // SKA — Metallurg Mg, "X" at 4.10: 2.95 × 4.10 = 12.095, the coupon's odds 12.10 (coupon/betSlipInfo's K;
        // the product of the doubles, 12.094999…, would round to 12.09).
        walk.tap("Ice hockey").tap("4.10").shows("2 Bets number");
        walk.tap("2 Bets number").shows("12.10");
    }

    @Test(timeout = 300_000)
    public void aQuoteThatFellIsAcceptedWithTheSheetsButtonAndTheSheetTakesTheBetAgain() throws Exception {
        UserWalk walk = UserWalk.signedIn();
        walk.tap("2.95").shows(walk.string("action_place_bet"));
        // Spartak — Zenit's "1" falls to 2.50: the coupon's next update (every 6 s) brings the fall,
        // which the default settings (take rises) leave to the user.
        moveQuote(5001, 921, 2.50);
        String accept = walk.string("coupon_action_accept_single_change");
        walk.shows(accept).tap(accept);
        walk.lacks(accept).shows(walk.string("action_place_bet"), "2.50");
    }

    @Test(timeout = 300_000)
    public void aSuccessThatReachesTheSheetOnceTopIsLeftKeepsTheAppRunningAndTheNextBetGoesOut() throws Exception {
        UserWalk walk = UserWalk.signedIn();
        walk.tap("2.95").shows("from 50 to 15\u00a0000").type(0, "100");
        Thread.sleep(1600);
        walk.tap(walk.string("action_place_bet")).shows(walk.string("bet_success"));
        BetBottomSheet sheet = walk.screen.findViewById(
                walk.screen.getResources().getIdentifier("bet_bottom_sheet_widget", "id", walk.screen.getPackageName()));
        walk.back();
        // The sheet's button takes its states in turn, each handed to the main thread from a background
        // queue (SubmittableInputAreaLayout's semaphore): a progress and a success that the sheet gets just
        // before My bets is tapped are shown once Top's view is detached, where a reveal can't start.
        sheet.resetState();
        sheet.acceptState(new BetInputStateVO.BetInProgress(null));
        sheet.acceptState(new BetInputStateVO.BetSuccess(false, false));
        walk.screen.getWindow().getDecorView().findViewWithTag("MY_BETS").performClick();
        ((FragmentActivity) walk.screen).getSupportFragmentManager().executePendingTransactions();
        assertFalse(sheet.isAttachedToWindow());
        AppStartTest.idleUntil(() -> null, 2000);
        walk.shows("Spartak \u2014 Zenit", "100", "295");

        walk.tapTag("TOP").tap("2.60").shows("from 50 to 15\u00a0000").type(0, "50");
        Thread.sleep(1600);
        walk.tap(walk.string("action_place_bet")).shows(walk.string("bet_success"));
    }
}
