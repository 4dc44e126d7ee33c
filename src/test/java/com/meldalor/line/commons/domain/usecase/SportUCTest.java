package com.meldalor.line.commons.domain.usecase;

import static com.solrerix.app.AppStartTest.provided;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.solrerix.app.AppStartTest.startBackend;


import backendstub.BackendStub;

import com.gojuno.koptional.Some;
import com.meldalor.core.api.data.FallibleInstance;
import com.meldalor.core.sportbook.api.event.LineType;
import com.meldalor.line.commons.domain.data.SportEvent;
import com.meldalor.line.commons.domain.data.SportTable;
import com.meldalor.line.commons.domain.repository.SportRepository;
import com.solrerix.app.AppStartTest;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The sports line: disciplines, tournaments and events from the backend stand-in, as the line screen loads them. */
@RunWith(AppStartTest.HostRunner.class)
public class SportUCTest {

    private static List<String> events(SportRepository line, LineType type) {
        List<String> out = new ArrayList<>();
        for (SportEvent event : ((FallibleInstance.Success<List<SportEvent>>) line.getEventsByTournamentIds("en", type,
                Collections.singleton(101)).subscribeOn(Schedulers.io()).blockingGet()).getInstance()) {
            out.add(event.getEventID() + " " + event.getEventName() + " " + event.getLineType());
        }
        return out;
    }

    @Test(timeout = 120_000)
    public void withNoLineTypeTheLineOpensLiveOnTheFirstSportAndEventsComeByTheirLineType() throws Exception {
        BackendStub backend = startBackend();
        try {
            SportUC sport = provided(SportUC.class);

            // Ice hockey stays selected; sport 99 is not in the line.
            sport.updateByLineType("en", null, new HashSet<>(Arrays.asList(2, 99)), null, null).subscribeOn(Schedulers.io())
                    .blockingAwait(20, TimeUnit.SECONDS);
            assertEquals(new Some<>(LineType.LIVE), sport.getRxUpdatedLineType().blockingFirst());
            assertEquals(new Some<>(2), sport.getRxSelectedDisciplineID().blockingFirst());
            assertTrue(sport.getRxSportTable().blockingFirst() instanceof SportTable.Success);

            // In the Russian league Spartak and CSKA play now, Dynamo and Rostov later (stubs/backendstub/data/line.json).
            SportRepository line = provided(SportRepository.class);
            assertEquals(Arrays.asList("5002 CSKA — Lokomotiv LIVE", "5001 Spartak — Zenit LIVE"), events(line, LineType.LIVE));
            assertEquals(Arrays.asList("5003 Dynamo — Krasnodar UPCOMING", "5004 Rostov — Rubin UPCOMING"),
                    events(line, LineType.UPCOMING));
        } finally {
            backend.stop();
        }
    }
}
