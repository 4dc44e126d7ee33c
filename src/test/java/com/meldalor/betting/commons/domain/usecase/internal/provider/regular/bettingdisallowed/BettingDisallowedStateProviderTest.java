package com.meldalor.betting.commons.domain.usecase.internal.provider.regular.bettingdisallowed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.gojuno.koptional.None;
import com.gojuno.koptional.Some;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.meldalor.betting.api.domain.data.BetInputSource;
import com.meldalor.betting.api.domain.data.BettingDisallowedState;
import com.meldalor.betting.api.domain.data.StakeData;
import com.meldalor.betting.api.domain.data.StakeLimits;
import com.meldalor.core.api.appinfo.AppVariant;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.currency.domain.CurrencyFactory;
import com.meldalor.core.money.api.domain.Balance;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.quotes.api.domain.BetChangeSettings;
import com.meldalor.core.sportbook.api.event.LineType;
import com.meldalor.coupon.api.domain.data.BetType;
import com.meldalor.coupon.api.domain.data.CouponItem;
import com.meldalor.coupon.api.domain.data.CouponItemBundle;
import com.meldalor.coupon.commons.domain.util.CouponItemBundleCreator;

import io.reactivex.Observable;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.Collections;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Placing a bet from the coupon: a quote that fell since the user took it must be accepted first
 * (quote changes are taken upwards only), then the stake must lie within the limits and the balance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BettingDisallowedStateProviderTest {

    private static CouponItem item(double quoteValue) {
        return new CouponItem(LineType.LIVE, 1, 5001, 5001, null, "Spartak - Zenit", new Pair<>(1, 0), null, false,
                null, null, 921, "1", quoteValue, null, null, null, null, false, false, false, false, false, null,
                false, null, null, null, null);
    }

    private static IProfileController.Watcher profile(Balance balance) {
        return (IProfileController.Watcher) Proxy.newProxyInstance(IProfileController.Watcher.class.getClassLoader(),
                new Class<?>[] {IProfileController.Watcher.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "getRxBalance": return Observable.just(balance);
                        case "getRxFracSize": return Observable.just(2);
                        default: return Observable.just(new Some<>(1.0));
                    }
                });
    }

    @Test
    public void aFallenQuoteWaitsForTheUserAndTheStakeMustFitTheLimitsTheRoundingAndTheBalance() {
        Balance balance = new Balance.Available(new BigDecimal("1500"), null, null, null,
                new CurrencyFactory(ru()).getInstance("RUB"));
        BehaviorRelay<StakeData> stake = BehaviorRelay.create();
        BehaviorRelay<CouponItemBundle> bundle = BehaviorRelay.create();
        CouponItem taken = item(2.95);
        BettingDisallowedStateProvider provider = new BettingDisallowedStateProvider(false, stake,
                Observable.just(new BetType.Single(taken.getCompositeQuoteID())),
                Observable.just(new Some<>(new StakeLimits.Permissive.Normal(new BigDecimal("50"),
                        new BigDecimal("15000")))),
                bundle.map(Collections::singletonList), Observable.just(None.INSTANCE),
                Observable.just(None.INSTANCE), Observable.just(None.INSTANCE), profile(balance));

        stake.accept(new StakeData.Monetary(new BigDecimal("100"), new BetInputSource.Monetary.Manual(false)));
        bundle.accept(CouponItemBundleCreator.INSTANCE.createBundle(taken, taken, item(2.80), new BetChangeSettings()));
        assertEquals(new BettingDisallowedState.CouponStateViolation.HasChangesToBeAcceptedManually(false), state(provider));

        bundle.accept(CouponItemBundleCreator.INSTANCE.createBundle(taken, taken, item(3.10), new BetChangeSettings()));
        assertEquals(null, state(provider));

        stake.accept(new StakeData.Monetary(new BigDecimal("30"), BetInputSource.Monetary.StakeMin.INSTANCE));
        assertEquals(new BettingDisallowedState.StakeViolation.UnderMinLimit(new BigDecimal("50"),
                BetInputSource.Monetary.StakeMin.INSTANCE), state(provider));
        stake.accept(new StakeData.Monetary(new BigDecimal("20000"), BetInputSource.Monetary.AllIn.INSTANCE));
        assertEquals(new BettingDisallowedState.StakeViolation.OverMaxLimit(new BigDecimal("15000"),
                BetInputSource.Monetary.AllIn.INSTANCE), state(provider));
        stake.accept(new StakeData.Monetary(new BigDecimal("100.50"), BetInputSource.Monetary.FastBet.INSTANCE));
        assertEquals(new BettingDisallowedState.StakeViolation.NotAMultipleOf(new BigDecimal("1.0"),
                BetInputSource.Monetary.FastBet.INSTANCE), state(provider));
        stake.accept(new StakeData.Monetary(new BigDecimal("2000"), BetInputSource.Monetary.FastBet.INSTANCE));
        assertEquals(new BettingDisallowedState.StakeViolation.InsufficientFunds(BetInputSource.Monetary.FastBet.INSTANCE),
                state(provider));
    }

    @Test
    public void aSingleBetIsNotHeldBackByABlockedQuoteOfAnotherCouponItem() {
        CouponItem taken = item(2.95);
        CouponItem blocked = new CouponItem(LineType.LIVE, 1, 5002, 5002, null, "CSKA - Dynamo", new Pair<>(0, 0), null,
                false, null, null, 921, "1", 1.90, null, null, null, null, false, false, false, true, false, null,
                false, null, null, null, null);
        BettingDisallowedStateProvider provider = new BettingDisallowedStateProvider(false,
                Observable.just(new StakeData.Monetary(new BigDecimal("100"), new BetInputSource.Monetary.Manual(false))),
                Observable.just(new BetType.Single(taken.getCompositeQuoteID())),
                Observable.just(new Some<>(new StakeLimits.Permissive.Normal(new BigDecimal("50"),
                        new BigDecimal("15000")))),
                Observable.just(java.util.Arrays.asList(
                        CouponItemBundleCreator.INSTANCE.createBundle(taken, taken, taken, new BetChangeSettings()),
                        CouponItemBundleCreator.INSTANCE.createBundle(blocked, blocked, blocked, new BetChangeSettings()))),
                Observable.just(None.INSTANCE), Observable.just(None.INSTANCE), Observable.just(None.INSTANCE),
                profile(new Balance.Available(new BigDecimal("1500"), null, null, null,
                        new CurrencyFactory(ru()).getInstance("RUB"))));

        assertEquals(null, state(provider));
    }

    private static IAppMetaInfo ru() {
        return (IAppMetaInfo) Proxy.newProxyInstance(IAppMetaInfo.class.getClassLoader(),
                new Class<?>[] {IAppMetaInfo.class},
                (p, m, a) -> m.getName().equals("getAppVariant") ? AppVariant.FON_RU : null);
    }

    private static BettingDisallowedState state(BettingDisallowedStateProvider provider) {
        return provider.getRxBettingDisallowedState().blockingFirst().toNullable();
    }
}
