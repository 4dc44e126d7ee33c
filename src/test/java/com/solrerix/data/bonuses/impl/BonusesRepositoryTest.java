package com.solrerix.data.bonuses.impl;

import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backendstub.BackendStub;

import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.solrerix.app.AppStartTest;
import com.solrerix.core.common.data.FResult;
import com.solrerix.core.common.data.IError;
import com.solrerix.core.common.data.Optional;
import com.solrerix.data.bonuses.api.IBonusesRepository;
import com.solrerix.domain.bonuses.model.Reward;
import com.solrerix.domain.bonuses.model.UsePromoCodeResult;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Bonuses: a promo code entered on the bonuses screen (loyalty/usePromocode), as the app's graph
 * makes the repository: the code's free bet joins the client's free bets; the same code again, an
 * unknown code and a code for new clients only are turned away, each with what the user is told.
 */
@RunWith(AppStartTest.HostRunner.class)
public class BonusesRepositoryTest {

    /** A suspending call of the app's Kotlin code, made with the continuation that it is handed. */
    @SuppressWarnings("rawtypes")
    private interface Suspended {
        Object call(Continuation continuation);
    }

    private static Object await(Suspended call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.call(continuation));
    }

    @SuppressWarnings("unchecked")
    private static List<Reward.FreeBet> freeBets(IBonusesRepository bonuses) throws InterruptedException {
        await(c -> bonuses.updateFreeBets("en", c));
        return ((Optional<List<Reward.FreeBet>>) await(c -> FlowKt.first(bonuses.getFreeBets(), c))).toNullable();
    }

    @Test(timeout = 120_000)
    public void aPromoCodesFreeBetJoinsTheClientsAndARepeatedUnknownOrNewClientsCodeIsTurnedAway() throws Exception {
        BackendStub backend = startBackend();
        try {
            provided(CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE).blockingGet();
            IBonusesRepository bonuses = provided(IBonusesRepository.class);
            int before = freeBets(bonuses).size();

            // The codes of stubs/backendstub/data/rewards.json; the client registered long ago.
            assertEquals(new FResult.Success<>(UsePromoCodeResult.SUCCESS), await(c -> bonuses.activatePromoCode("spring", c)));
            List<Reward.FreeBet> after = freeBets(bonuses);
            assertEquals(before + 1, after.size());
            assertTrue(after.stream().anyMatch(bet -> bet.getValue().toString().contains("300")));

            assertEquals(new FResult.Success<>(UsePromoCodeResult.PROMO_CODE_ALREADY_USED),
                    await(c -> bonuses.activatePromoCode("SPRING", c)));
            assertEquals(new FResult.Success<>(UsePromoCodeResult.PROMO_CODE_NOT_FOUND),
                    await(c -> bonuses.activatePromoCode("AUTUMN", c)));
            assertEquals(new FResult.Error<>(new IError.ServerResponseError(22, "This promo code is for new clients only")),
                    await(c -> bonuses.activatePromoCode("WELCOME", c)));
            assertEquals(before + 1, freeBets(bonuses).size());
        } finally {
            backend.stop();
        }
    }
}
