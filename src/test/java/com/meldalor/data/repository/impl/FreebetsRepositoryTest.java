package com.meldalor.data.repository.impl;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.meldalor.sdk.free_bets.model.FreeBet;
import com.meldalor.sdk.free_bets.model.FreeBetsData;

import java.util.Arrays;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;

/** Free bets: one excluded (used) is left out of every later update, and so is its value. */
public class FreebetsRepositoryTest {

    private static FreeBet freeBet(String id, long value) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"value\":" + value + "}", FreeBet.class);
    }

    @Test
    public void anExcludedFreeBetIsLeftOutOfTheNextUpdate() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            FreebetsRepository repository = new FreebetsRepository();
            TestObserver<FreeBetsData> freebets = repository.getFreebets().test();
            repository.excludeFreeBet("a");
            repository.updateFreeBets(new FreeBetsData(Arrays.asList(freeBet("a", 1000), freeBet("b", 250)), true));

            FreeBetsData data = freebets.values().get(0);
            assertEquals(1, data.getFreeBets().size());
            assertEquals("b", data.getFreeBets().get(0).getId());
            assertEquals("2.50", data.getTotalValue().toPlainString());
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
