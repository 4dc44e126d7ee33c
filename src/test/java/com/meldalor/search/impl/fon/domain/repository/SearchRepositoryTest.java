package com.meldalor.search.impl.fon.domain.repository;

import static com.solrerix.app.AppStartTest.provided;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.solrerix.app.AppStartTest.startBackend;


import backendstub.BackendStub;

import com.meldalor.core.api.data.FallibleInstance;
import com.meldalor.core.sportbook.commons.network.linemobile.dto.line.LineEventDTO;
import com.meldalor.search.api.network.dto.SearchDTO;
import com.meldalor.search.api.network.dto.TournamentDTO;
import com.meldalor.search.impl.fon.data.db.ISearchRecentDataSource;
import com.meldalor.search.impl.fon.di.SearchModule;
import com.solrerix.app.AppStartTest;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The search screen: teams and competitions of the line found by a text, from the backend stand-in. */
@RunWith(AppStartTest.HostRunner.class)
public class SearchRepositoryTest {

    private static List<String> found(List<TournamentDTO> tournaments) {
        List<String> out = new ArrayList<>();
        for (TournamentDTO tournament : tournaments) {
            for (LineEventDTO event : tournament.getEvents()) {
                out.add(tournament.strippedCompetitionName() + ": " + event.getId() + " " + event.getLineType());
            }
        }
        return out;
    }

    @Test(timeout = 120_000)
    public void teamsAndCompetitionsAreFoundByPartOfTheirNameAndAnUnknownTextFindsNothing() throws Exception {
        BackendStub backend = startBackend();
        try {
            SearchRepository search = provided(SearchRepository.class);

            // Zenit plays Spartak now in football and CSKA later in basketball (stubs/backendstub/data/line.json).
            SearchDTO zenit = ((FallibleInstance.Success<SearchDTO>) search.search("zen").subscribeOn(Schedulers.io())
                    .blockingGet()).getInstance();
            assertEquals(Arrays.asList("Football. Russia. Premier League: 5001 LIVE"), found(zenit.getLive()));
            assertEquals(Arrays.asList("Basketball. VTB United League: 8001 UPCOMING"), found(zenit.getLine()));
            assertEquals(Arrays.asList(), found(zenit.getCompetitions()));

            // Two competitions bear the name, each with all its events.
            SearchDTO premier = ((FallibleInstance.Success<SearchDTO>) search.search("Premier").subscribeOn(Schedulers.io())
                    .blockingGet()).getInstance();
            assertEquals(Arrays.asList("Football. Russia. Premier League: 5002 LIVE", "Football. Russia. Premier League: 5001 LIVE",
                    "Football. Russia. Premier League: 5003 UPCOMING", "Football. Russia. Premier League: 5004 UPCOMING",
                    "Football. England. Premier League: 5005 LIVE", "Football. England. Premier League: 5006 UPCOMING",
                    "Football. England. Premier League: 5007 UPCOMING"), found(premier.getCompetitions()));
            assertTrue(premier.getLive().isEmpty() && premier.getLine().isEmpty());

            SearchDTO nothing = ((FallibleInstance.Success<SearchDTO>) search.search("qwerty").subscribeOn(Schedulers.io())
                    .blockingGet()).getInstance();
            assertTrue(nothing.isSuccess() && nothing.isEmpty());
        } finally {
            backend.stop();
        }
    }

    /** The recent queries that the screen lists, kept in the app's own search database. */
    @Test
    public void aNewQueryBeyondTheLimitOfFiveDropsTheOldestQuery() {
        ISearchRecentDataSource recent = SearchModule.Companion.provideSearchRecentDataSource(RuntimeEnvironment.getApplication(), () -> 0L);
        List<String> queries = Arrays.asList("arsenal", "barcelona", "chelsea", "dynamo", "everton", "fulham");
        for (String query : queries) recent.addRecentQuery(query).subscribeOn(Schedulers.io()).blockingAwait();

        assertEquals(queries.subList(1, 6), Single.fromCallable(recent::getAllRecentQueries).subscribeOn(Schedulers.io()).blockingGet());
    }
}
