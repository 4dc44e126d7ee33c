package com.solrerix.data.bonuses.impl;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.meldalor.bonuses.impl.network.IBonusesDataSourceRx;
import com.meldalor.bonuses.impl.network.query.PromoCodeUseResponse;
import com.meldalor.core.commons.helper.FallibleInstanceToFResultMapper;
import com.solrerix.core.common.data.FResult;
import com.solrerix.core.common.data.IError;
import com.solrerix.core.common.dispatchers.IDispatchersProvider;
import com.solrerix.domain.bonuses.model.UsePromoCodeResult;

import io.reactivex.Single;

import java.lang.reflect.Proxy;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Bonuses: a promo code's answer (loyalty/usePromocode) becomes what the user is told: success, the
 * reason the promotion refused it, or the server's own message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BonusesRepositoryTest {

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object use(String answer) throws InterruptedException {
        PromoCodeUseResponse response = new Gson().fromJson(answer, PromoCodeUseResponse.class);
        IBonusesDataSourceRx server = (IBonusesDataSourceRx) Proxy.newProxyInstance(
                IBonusesDataSourceRx.class.getClassLoader(), new Class<?>[] {IBonusesDataSourceRx.class},
                (p, m, a) -> Single.just(response));
        IDispatchersProvider dispatchers = (IDispatchersProvider) Proxy.newProxyInstance(
                IDispatchersProvider.class.getClassLoader(), new Class<?>[] {IDispatchersProvider.class},
                (p, m, a) -> Dispatchers.getUnconfined());
        BonusesRepository repository = new BonusesRepository(dispatchers, server,
                new FallibleInstanceToFResultMapper(RuntimeEnvironment.getApplication()), new BonusesRepositoryMapper());
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.activatePromoCode("SPRING", (Continuation) continuation));
    }

    @Test
    public void promoCodeAnswerTellsSuccessTheRefusalReasonOrTheServersMessage() throws Exception {
        assertEquals(new FResult.Success<>(UsePromoCodeResult.SUCCESS), use("{\"result\":\"ok\",\"errorCode\":0}"));
        assertEquals(new FResult.Success<>(UsePromoCodeResult.PROMO_CODE_ALREADY_USED),
                use("{\"result\":\"error\",\"errorCode\":22,\"logicErrorCode\":19,\"errorMessage\":\"Used\"}"));
        assertEquals(new FResult.Success<>(UsePromoCodeResult.UNKNOWN),
                use("{\"result\":\"error\",\"errorCode\":22,\"logicErrorCode\":25}"));
        assertEquals(new FResult.Error<>(new IError.ServerResponseError(22, "Only for new clients")),
                use("{\"result\":\"error\",\"errorCode\":22,\"logicErrorCode\":31,\"errorMessage\":\"Only for new clients\"}"));
        assertEquals(new FResult.Success<>(UsePromoCodeResult.CANNOT_USE_PROMO_CODE),
                use("{\"result\":\"error\",\"errorCode\":22,\"logicErrorCode\":31,\"errorMessage\":\" \"}"));
        assertEquals(new FResult.Error<>(new IError.ServerResponseError(2, null)),
                use("{\"result\":\"error\",\"errorCode\":2,\"errorMessage\":\"  \"}"));
    }
}
