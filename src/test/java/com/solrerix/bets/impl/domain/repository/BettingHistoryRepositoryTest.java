package com.solrerix.bets.impl.domain.repository;

import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;

import backendstub.BackendStub;

import com.google.gson.Gson;
import com.meldalor.betting.api.domain.controller.IBetController;
import com.meldalor.betting.api.domain.data.BetPlaceStatus;
import com.meldalor.betting.api.network.data.Coupon;
import com.meldalor.core.api.data.FallibleInstance;
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.solrerix.app.AppStartTest;
import com.solrerix.bets.api.domain.data.BetHistory;
import com.solrerix.bets.api.domain.data.BettingHistoryState;
import com.solrerix.bets.api.domain.repository.IBettingHistoryRepository;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Bet history (betsHistory/*), as the app's graph makes its repository, against the stand-in's bets
 * (stubs/backendstub/Bets.java): the first page, then an update that puts a new bet first and keeps
 * the one listed.
 */
@RunWith(AppStartTest.HostRunner.class)
public class BettingHistoryRepositoryTest {

    private static <T> T get(Single<T> single) {
        return single.timeout(30, TimeUnit.SECONDS).blockingGet();
    }

    /** A bet of 100 on the quote, placed as the bet sheet places it; its registration id. */
    private static String bet(int event, int factor, double value) throws Exception {
        Coupon coupon = new Gson().fromJson("{\"amount\":100,\"bets\":[{\"event\":" + event + ",\"factor\":" + factor
                + ",\"value\":" + value + ",\"score\":\"0\",\"zone\":\"lp\"}]}", Coupon.class);
        BetPlaceStatus last = provided(IBetController.class).place(coupon).filter(BetPlaceStatus::isTerminal)
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        return ((BetPlaceStatus.Success) last).getRegId();
    }

    private static List<String> bets(FallibleInstance<BettingHistoryState> state) {
        List<String> out = new ArrayList<>();
        for (BetHistory bet : ((FallibleInstance.Success<BettingHistoryState>) state).getInstance().getBets()) {
            out.add(bet.getBetSum() + ":" + bet.getBetStatus());
        }
        return out;
    }

    @Test(timeout = 240_000)
    public void anUpdatePutsANewBetFirst() throws Exception {
        BackendStub backend = startBackend();
        try {
            get(provided(CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE));
            IBettingHistoryRepository history = provided(IBettingHistoryRepository.class);
            bet(5003, 921, 2.6);
            FallibleInstance<BettingHistoryState> first = get(history.loadFirstBettingHistoryPage("en", Collections.emptyList()));
            assertEquals(Arrays.asList("100.0:REGISTERED"), bets(first));

            Thread.sleep(1100); // the next bet registered a second later
            bet(5003, 923, 2.7);
            FallibleInstance<BettingHistoryState> updated = get(history.updateBettingHistory(Collections.emptyList(),
                    ((FallibleInstance.Success<BettingHistoryState>) first).getInstance()));
            assertEquals(Arrays.asList("100.0:REGISTERED", "100.0:REGISTERED"), bets(updated));
            BettingHistoryState state = ((FallibleInstance.Success<BettingHistoryState>) updated).getInstance();
            assertEquals(((FallibleInstance.Success<BettingHistoryState>) first).getInstance().getBets().get(0),
                    state.getBets().get(1));
        } finally {
            backend.stop();
        }
    }
}
