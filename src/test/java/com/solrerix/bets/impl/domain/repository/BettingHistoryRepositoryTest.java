package com.solrerix.bets.impl.domain.repository;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldalor.core.api.data.FallibleInstance;
import com.meldalor.core.commons.data.ErrorData;
import com.solrerix.bets.api.domain.data.BetHistory;
import com.solrerix.bets.api.domain.data.BettingHistoryState;
import com.solrerix.bets.api.domain.data.BetTypeFilter;
import com.solrerix.bets.impl.domain.local.IBettingHistoryLocalDataSource;
import com.solrerix.bets.impl.network.IBettingHistoryDataSource;
import com.solrerix.bets.impl.network.adapter.CouponDTOAdapter;
import com.solrerix.bets.impl.network.dto.CouponDTO;
import com.solrerix.bets.impl.network.query.GetBetTypesResponse;
import com.solrerix.bets.impl.network.query.GetCouponsUpdatesResponse;
import com.solrerix.bets.impl.network.query.GetLastCouponsResponse;
import com.solrerix.bets.impl.network.query.GetPrevCouponsResponse;

import io.reactivex.Single;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Bet history: the server's coupon updates, parsed as the app parses them, replace known bets in
 * place and slot new ones in newest first; a failed update keeps the list, an empty one moves the version.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BettingHistoryRepositoryTest {

    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(CouponDTO.class, new CouponDTOAdapter()).create();

    /** A sport coupon as betsHistory/getCouponsUpdates sends it. */
    private static String coupon(String id, long registrationTime, String state) {
        return "{\"objectId\":\"" + id + "\",\"system\":0,\"couponId\":\"c" + id + "\",\"registrationTime\":"
                + registrationTime + ",\"betTypeName\":\"Sport\",\"betState\":\"" + state + "\",\"calculated\":false,"
                + "\"betSum\":100,\"winSum\":0,\"bonusAccountBetSum\":0,\"bonusAccountWinSum\":0,\"extra\":{"
                + "\"betMode\":\"Coupon\",\"bonusBet\":0,\"couponType\":\"Odinar\",\"systemParam\":0,\"couponK\":2.95,"
                + "\"couponOriginalK\":2.95,\"regCode\":\"R" + id + "\",\"sport\":\"1\",\"betCount\":1}}";
    }

    private static FallibleInstance<GetCouponsUpdatesResponse> update(String version, String... coupons) {
        return new FallibleInstance.Success<>(GSON.fromJson("{\"result\":\"couponsUpdates\",\"hasMoreData\":true,"
                + "\"lastMaxLoadedVersion\":\"" + version + "\",\"coupons\":[" + String.join(",", coupons) + "]}",
                GetCouponsUpdatesResponse.class));
    }

    private static List<String> bets(BettingHistoryState state) {
        List<String> out = new ArrayList<>();
        for (BetHistory bet : state.getBets()) {
            out.add(bet.getObjectId() + ":" + bet.getBetStatus());
        }
        return out;
    }

    @Test
    public void updatesReplaceKnownBetsInPlaceAndPutNewOnesByTimeNewestFirst() {
        List<FallibleInstance<GetCouponsUpdatesResponse>> answers = new ArrayList<>(Arrays.asList(
                update("v1", coupon("1", 300, "Registered"), coupon("3", 100, "Registered")),
                update("v2", coupon("3", 100, "Win"), coupon("2", 200, "Registered"), coupon("4", 400, "Registered")),
                new FallibleInstance.Error<>(new ErrorData.Message(null, "offline", null, null)),
                update("v3")));
        IBettingHistoryDataSource server = new IBettingHistoryDataSource() {
            @Override public Single<FallibleInstance<GetLastCouponsResponse>> getLastCoupons(List<BetTypeFilter> f) {
                throw new AssertionError();
            }
            @Override public Single<FallibleInstance<GetPrevCouponsResponse>> getPrevCoupons(String s, List<BetTypeFilter> f) {
                throw new AssertionError();
            }
            @Override public Single<FallibleInstance<GetCouponsUpdatesResponse>> getCouponsUpdates(String version,
                    String sequenceId, List<BetTypeFilter> f) {
                return Single.just(answers.remove(0));
            }
            @Override public Single<FallibleInstance<GetBetTypesResponse>> getBetTypes(String lang, String version) {
                throw new AssertionError();
            }
        };
        BettingHistoryRepository repository = new BettingHistoryRepository(server, (IBettingHistoryLocalDataSource)
                Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IBettingHistoryLocalDataSource.class},
                        (p, m, a) -> null));
        BettingHistoryState state = new BettingHistoryState(Collections.emptyList(), true, "v0", "s0");

        state = next(repository, state);
        assertEquals(Arrays.asList("1:REGISTERED", "3:REGISTERED"), bets(state));
        state = next(repository, state);
        assertEquals(Arrays.asList("4:REGISTERED", "1:REGISTERED", "2:REGISTERED", "3:WIN"), bets(state));
        assertEquals("v2", state.getVersion());

        BettingHistoryState failed = next(repository, state);
        assertEquals(state, failed);
        BettingHistoryState empty = next(repository, state);
        assertEquals(bets(state), bets(empty));
        assertEquals("v3", empty.getVersion());
        assertEquals("s0", empty.getSequenceId());
    }

    private static BettingHistoryState next(BettingHistoryRepository repository, BettingHistoryState state) {
        return ((FallibleInstance.Success<BettingHistoryState>) repository
                .updateBettingHistory(Collections.emptyList(), state).blockingGet()).getInstance();
    }
}
