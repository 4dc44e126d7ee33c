package com.meldalor.betting.commons.domain.usecase;

import static com.solrerix.app.AppStartTest.provided;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.solrerix.app.AppStartTest.startBackend;

import android.app.Activity;
import android.os.Looper;

import backendstub.BackendStub;

import com.meldalor.betting.api.domain.data.BetPlaceStatus;
import com.meldalor.betting.api.domain.data.BetInputState;
import com.meldalor.betting.api.domain.data.BetStateStreams;
import com.meldalor.betting.api.domain.data.SingleBetInfoState;
import com.meldalor.betting.api.domain.data.StakeLimits;
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.core.sportbook.api.event.LineType;
import com.meldalor.coupon.api.domain.data.CouponItem;
import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx;
import com.solrerix.app.AppStartTest;
import com.solrerix.domain.history.model.ExtendedCouponInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Placing a bet from the bet sheet: a quote of the stand-in's line (stubs/backendstub/data/line.json,
 * Spartak — Zenit, live, "1" at 2.95) taken into the coupon through BetUC, as the screens' bet sheet
 * does, and bet on through its bet process against the stand-in (stubs/backendstub/Bets.java).
 */
@RunWith(AppStartTest.HostRunner.class)
public class BetUCTest {

    private BackendStub backend;
    private final CompositeDisposable sheet = new CompositeDisposable();

    @Before
    public void signIn() throws Exception {
        backend = startBackend();
        provided(CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE)
                .blockingGet();
    }

    @After
    public void stop() {
        sheet.dispose();
        backend.stop();
    }

    /** The stand-in again on its port, holding live bets that many seconds (data/bets.json), the client signed in to it. */
    private void holdingLiveBets(int seconds) throws Exception {
        Path data = AppStartTest.stubDataWith("bets.json", rules -> rules.addProperty("liveDelaySeconds", seconds));
        int port = backend.port();
        backend.stop();
        backend = BackendStub.start(port, data);
        provided(CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE)
                .blockingGet();
    }

    /**
     * BetUC with the streams that the bet sheet keeps subscribed, once it has left its first state;
     * with its coupon's updates from the server (coupon/betSlipInfo) or, between two of them, without.
     */
    private BetUC openedBetSheet(boolean updated) throws Exception {
        BetUC bets = provided(BetUC.class);
        sheet.add(bets.createStateEventsStream().subscribeOn(Schedulers.io()).subscribe());
        sheet.add(bets.createCouponTrackingStream().subscribeOn(Schedulers.io()).subscribe());
        if (updated) sheet.add(bets.createCouponAutoupdatesStream().subscribeOn(Schedulers.io()).subscribe());
        waitFor(() -> state(bets) instanceof IBetStateManager.State.None);
        return bets;
    }

    private static IBetStateManager.State state(BetUC bets) {
        try {
            Field field = BetUC.class.getDeclaredField("stateManager");
            field.setAccessible(true);
            return ((IBetStateManager) field.get(bets)).getState();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** What a stream of the sheet shows now, the sheet keeping it subscribed as its widgets do. */
    private <T> AtomicReference<T> shown(Observable<T> stream) {
        AtomicReference<T> latest = new AtomicReference<>();
        sheet.add(stream.subscribe(latest::set));
        return latest;
    }

    /** Takes the quote into the coupon as a tap on it does; the single bet that the sheet shows, once it shows it. */
    private AtomicReference<SingleBetInfoState> take(BetUC bets, CouponItem quote) throws InterruptedException {
        bets.selectCouponItem(quote).subscribeOn(Schedulers.io()).blockingAwait();
        waitFor(() -> state(bets) instanceof IBetStateManager.State.SingleBet);
        AtomicReference<SingleBetInfoState> single = shown(
                ((BetStateStreams.Single) bets.getRxStateStreams().blockingFirst()).getRxSingleBetInfoState());
        waitFor(() -> single.get() != null && taken(single).getQuoteValue() == quote.getQuoteValue());
        return single;
    }

    /** The quote as the user took it (or accepted its change). */
    private static CouponItem taken(AtomicReference<SingleBetInfoState> single) {
        return single.get().getCouponItemBundle().getCouponItem();
    }

    /** The quote as the sheet shows it now, the changes it has had included. */
    private static CouponItem showing(AtomicReference<SingleBetInfoState> single) {
        return single.get().getCouponItemBundle().getCouponItemWhenDiffAccepted();
    }

    /** The stake's limits that the sheet's stake input shows, as "min-max", or null while it shows none. */
    private static String limits(BetInputState input) {
        StakeLimits.Permissive limits = input instanceof BetInputState.Input ? ((BetInputState.Input) input).getLimits() : null;
        return limits == null ? null : limits.getMin().stripTrailingZeros().toPlainString() + "-"
                + limits.getMax().stripTrailingZeros().toPlainString();
    }

    /** The quote "1" of Spartak — Zenit (event 5001, factor 921) as the user took it, at that value. */
    private static CouponItem spartakWins(double value) {
        return new CouponItem(LineType.LIVE, 1, 5001, 5001, null, "Spartak — Zenit", new Pair<>(1, 0), null, false,
                null, null, 921, "1", value, null, null, null, null, false, false, false, false, false, null,
                false, null, null, null, null);
    }

    private BetPlaceStatus place(BetUC bets, String stake) throws InterruptedException {
        bets.notifyOnManualStakeChange(new BigDecimal(stake), false);
        sheet.add(bets.placeBet().subscribeOn(Schedulers.io()).subscribe());
        BetPlaceStatus[] last = new BetPlaceStatus[1];
        sheet.add(bets.getRxBetPlaceStatus().subscribe(status -> last[0] = status.toNullable()));
        waitFor(() -> last[0] != null && last[0].isTerminal());
        return last[0];
    }

    private static void waitFor(Supplier<Boolean> condition) throws InterruptedException {
        // The app's clock (SystemClock) moves as Robolectric's main looper does: the bet's live delay runs on it.
        for (long end = System.currentTimeMillis() + 30_000; !condition.get(); Thread.sleep(50)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test(timeout = 120_000)
    public void aQuoteTakenIntoTheCouponIsBetOnAndTheBetJoinsTheClientsBets() throws Exception {
        IHistoryRepositoryRx history = provided(IHistoryRepositoryRx.class);
        // The app in the foreground: its bet history polls the client's coupons.
        Robolectric.buildActivity(Activity.class).setup();
        BetUC bets = openedBetSheet(true);

        AtomicReference<SingleBetInfoState> single = take(bets, spartakWins(2.95));
        AtomicReference<BetInputState> input = shown(
                ((BetStateStreams.Single) bets.getRxStateStreams().blockingFirst()).getRxInputState());
        // The coupon's update from the stand-in gives the quote its event's start; the stake input
        // shows the limits of the stand-in (data/bets.json).
        waitFor(() -> showing(single).getStartTimeMillis() != null);
        waitFor(() -> "50-15000".equals(limits(input.get())));
        BetPlaceStatus.Success placed = (BetPlaceStatus.Success) place(bets, "100");

        assertEquals(Double.valueOf(2.95), placed.getCoupon().getItems().get(0).getValue());
        String regId = placed.getRegId();
        waitFor(() -> history.getHistoryCoupons().stream().anyMatch(coupon -> coupon.getMarker().equals(regId)));
        ExtendedCouponInfo bet = history.getCouponInfoByMarker(regId);
        assertEquals("register", bet.getState());
        assertEquals(100.0, bet.getSum(), 0);
        assertEquals(921L, bet.getBets().get(0).getFactorId());
        assertEquals("Spartak — Zenit", bet.getBets().get(0).getEventName());
    }

    @Test(timeout = 120_000)
    public void aFallenQuoteComesBackWithTheLinesValueAndAStakeOverTheMaxIsRefused() throws Exception {
        BetUC bets = openedBetSheet(false);
        AtomicReference<SingleBetInfoState> single = take(bets, spartakWins(3.10));

        // Taken at 3.10, the quote fell to 2.95 since the coupon's last update, which the default
        // settings (take rises) refuse.
        BetPlaceStatus.CouponChange changed = (BetPlaceStatus.CouponChange) place(bets, "100");
        assertEquals(Double.valueOf(2.95), changed.getChange().getItems().get(0).getValue());

        // The sheet shows the change; once the user accepts it the coupon carries 2.95; 20000 is over the max of 15000.
        waitFor(() -> showing(single).getQuoteValue() == 2.95);
        bets.acceptAllChanges().subscribeOn(Schedulers.io()).blockingAwait();
        waitFor(() -> taken(single).getQuoteValue() == 2.95);
        BetPlaceStatus.StakeOutOfLimits tooMuch = (BetPlaceStatus.StakeOutOfLimits) place(bets, "20000");
        assertEquals(Double.valueOf(2.95), tooMuch.getOriginalCoupon().getItems().get(0).getValue());
        assertEquals(Double.valueOf(15000), tooMuch.getCoupon().getAmountMax());
    }

    @Test(timeout = 120_000)
    public void aBetHeldByTheServerCountsDownItsDelayBeforeItsResult() throws Exception {
        holdingLiveBets(3);
        BetUC bets = openedBetSheet(false);
        take(bets, spartakWins(2.95));
        List<Long> countdown = new CopyOnWriteArrayList<>();
        sheet.add(bets.getRxBetPlaceStatus().subscribe(status -> {
            if (status.toNullable() instanceof BetPlaceStatus.DelayInProgress) {
                countdown.add(((BetPlaceStatus.DelayInProgress) status.toNullable()).getDelayRemaining());
            }
        }));

        assertTrue(place(bets, "100") instanceof BetPlaceStatus.Success);
        // The time left was told while more than a second of the server's 3 s remained, not only at its end.
        assertTrue("countdown " + countdown, countdown.stream().anyMatch(left -> left > 1000));
    }
}
