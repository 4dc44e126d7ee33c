package com.meldalor.superexpress.impl.fon.domain.usecase;

import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static com.solrerix.app.UserWalk.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backendstub.BackendStub;

import com.gojuno.koptional.Some;
import com.meldalor.betting.api.domain.data.BetPlaceStatus;
import com.meldalor.core.api.data.FallibleInstance;
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.superexpress.api.domain.usecase.ISuperexpressUC;
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressCoupon;
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressData;
import com.solrerix.app.AppStartTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The superexpress, as the app's graph makes its use case, against the stand-in's draw
 * (stubs/backendstub/Toto.java, data/toto.json: its games the line's events 5003, 6002, 5006, 5004
 * and 5007; at least 10 a variant): a coupon under the minimum is refused, one within is placed.
 */
@RunWith(AppStartTest.HostRunner.class)
public class SuperexpressUCTest {

    private static BetPlaceStatus place(ISuperexpressUC superexpress, SuperexpressCoupon coupon) throws InterruptedException {
        return await(superexpress.placeSuperExpress(coupon).filter(BetPlaceStatus::isTerminal).firstOrError());
    }

    @Test(timeout = 240_000)
    public void theDrawsGamesAreTheLinesEventsAndACouponUnderTheMinimumIsRefused() throws Exception {
        BackendStub backend = startBackend();
        try {
            await(provided(CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE));
            ISuperexpressUC superexpress = provided(ISuperexpressUC.class);
            // The draw follows the locale: the update goes on for as long as it is subscribed.
            Disposable update = superexpress.updateSuperexpressInfo().subscribe(() -> { }, error -> { });
            SuperexpressData draw = ((FallibleInstance.Success<SuperexpressData>) await(superexpress.getRxSuperexpress()
                    .filter(loaded -> loaded instanceof Some).firstOrError()).toNullable()).getInstance();
            List<String> games = new ArrayList<>();
            draw.getGames().forEach(game -> games.add(game.getTeam1Name() + " — " + game.getTeam2Name()));
            assertEquals(Arrays.asList("Dynamo — Krasnodar", "Avangard — Ak Bars", "Liverpool — Manchester City",
                    "Rostov — Rubin", "Tottenham — Everton"), games);

            // One variant (the home side in every game): 5 is under the minimum of 10.
            BetPlaceStatus underTheMinimum = place(superexpress, new SuperexpressCoupon(draw.getId(), 5, 31, 0, 0));
            assertTrue(String.valueOf(underTheMinimum), underTheMinimum instanceof BetPlaceStatus.StakeOutOfLimits);
            assertTrue(place(superexpress, new SuperexpressCoupon(draw.getId(), 50, 31, 0, 0)) instanceof BetPlaceStatus.Success);
            update.dispose();
        } finally {
            backend.stop();
        }
    }
}
