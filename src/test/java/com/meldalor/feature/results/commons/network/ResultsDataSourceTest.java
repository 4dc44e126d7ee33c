package com.meldalor.feature.results.commons.network;

import static com.solrerix.app.AppStartTest.provided;
import static org.junit.Assert.assertEquals;
import static com.solrerix.app.AppStartTest.startBackend;


import backendstub.BackendStub;

import com.meldalor.feature.results.commons.domain.FilterItem;
import com.meldalor.feature.results.commons.domain.FilterState;
import com.meldalor.feature.results.commons.domain.Results;
import com.meldalor.feature.results.commons.network.model.ResultEvent;
import com.meldalor.feature.results.commons.network.model.ResultTournament;
import com.meldalor.feature.results.commons.network.response.ResultsResponse;
import com.solrerix.app.AppStartTest;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The results screen: a day's events with their scores from the backend stand-in, and its status filter. */
@RunWith(AppStartTest.HostRunner.class)
public class ResultsDataSourceTest {

    private static final long MINUTE = TimeUnit.MINUTES.toMillis(1);

    /** The events of the Russian league in the results, as the screen lists them. */
    private static List<String> russianLeague(Results results) {
        List<String> out = new ArrayList<>();
        for (ResultTournament tournament : results.getTournaments()) {
            if (!tournament.getName().equals("Russia. Premier League")) continue;
            for (Long id : tournament.getEventIds()) {
                ResultEvent event = results.getEvents().get(id);
                if (event != null) out.add(event.getName() + " " + event.getScore() + " " + event.getStatus());
            }
        }
        return out;
    }

    private static Object day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    @Test(timeout = 120_000)
    public void theDaysEventsComeWithTheirScoresAndTheFinishedFilterLeavesOutLiveOnes() throws Exception {
        long now = System.currentTimeMillis();
        // Akhmat — Orenburg started 130 minutes ago and is over, CSKA — Lokomotiv and Spartak — Zenit
        // started 70 and 38 minutes ago and go on (stubs/backendstub/data/line.json), on the same day unless midnight lies between.
        BackendStub backend = startBackend();
        try {
            ResultsResponse response = provided(ResultsDataSource.class).resultsByDate(now - 130 * MINUTE).blockingGet();

            List<String> all = russianLeague(Results.Companion.filteredResultsFromResponse(response, new FilterState(), now));
            List<String> ofTheDay = new ArrayList<>();
            String[] events = {"Akhmat — Orenburg 2:1 FINISHED", "CSKA — Lokomotiv 2:1 LIVE", "Spartak — Zenit 1:0 LIVE"};
            long[] startedMinutesAgo = {130, 70, 38};
            for (int i = 0; i < events.length; i++) {
                if (day(now - startedMinutesAgo[i] * MINUTE).equals(day(now - 130 * MINUTE))) ofTheDay.add(events[i]);
            }
            assertEquals(ofTheDay, all);
            FilterState finishedOnly = new FilterState();
            finishedOnly.setFilterItemChecked(FilterItem.StatusActive.INSTANCE, false);
            assertEquals(Arrays.asList("Akhmat — Orenburg 2:1 FINISHED"),
                    russianLeague(Results.Companion.filteredResultsFromResponse(response, finishedOnly, now)));
        } finally {
            backend.stop();
        }
    }
}
