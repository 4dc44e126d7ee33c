package com.meldalor.line.impl.fon.ui.viewmodel;

import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertThrows;

import backendstub.BackendStub;

import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The line's tournaments as a user opens and closes them (table view), against the stand-in's line
 * (stubs/backendstub/data/line.json): the upcoming World Cup 2022, collapsed, shows Qatar — Ecuador
 * once tapped and hides it on the next tap; the live Russia. Premier League, folded at once, stays
 * folded through the line's first refresh, which brings every tournament's events; the upcoming line opens
 * the first tournament of the sport that it shows (KHL for ice hockey), and a folded upcoming tournament and
 * the others stay folded through its next refresh.
 */
@RunWith(AppStartTest.HostRunner.class)
public class LineTournamentsTest {

    private BackendStub backend;

    @Before
    public void start() throws Exception {
        backend = startBackend();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test(timeout = 300_000)
    public void aCollapsedTournamentOpensOnATapAndClosesOnTheNext() throws Exception {
        UserWalk walk = UserWalk.signedIn();
        // The line's first visit offers its view settings; the table view stays.
        walk.tapTag("SPORT").shows("Table").back().shows("CSKA", "Lokomotiv");
        walk.tap("Section events upcoming").shows("World Cup 2022", "Dynamo").lacks("Qatar");
        walk.tap("World Cup 2022").shows("Qatar", "Ecuador");
        walk.tap("World Cup 2022").lacks("Qatar");
    }

    @Test(timeout = 300_000)
    public void aLiveTournamentFoldedAtOnceStaysFoldedAfterTheFirstRefresh() throws Exception {
        UserWalk walk = UserWalk.signedIn();
        walk.tapTag("SPORT").shows("Table").back().shows("CSKA", "Lokomotiv");
        walk.tap("Russia. Premier League").lacks("CSKA");
        // The live line refreshes 6 s after its first table; the first refresh brings every tournament's events.
        assertThrows("the folded tournament opened again", AssertionError.class, () -> walk.showsWithin(10_000, "CSKA"));
        walk.tap("Russia. Premier League").shows("CSKA", "Lokomotiv");
    }

    @Test(timeout = 300_000)
    public void theUpcomingLineOpensTheFirstTournamentOfTheSportItShows() throws Exception {
        UserWalk walk = UserWalk.signedIn();
        walk.tapTag("SPORT").shows("Table").back().shows("CSKA", "Lokomotiv");
        walk.tap("Section events upcoming").shows("Dynamo");
        walk.tap("Ice hockey").showsWithin(10_000, "KHL", "Avangard", "Ak Bars");
    }

    @Test(timeout = 300_000)
    public void foldedUpcomingTournamentsStayFoldedAfterTheNextRefresh() throws Exception {
        UserWalk walk = UserWalk.signedIn();
        walk.tapTag("SPORT").shows("Table").back().shows("CSKA", "Lokomotiv");
        walk.tap("Section events upcoming").shows("Dynamo").lacks("Qatar");
        walk.tap("Russia. Premier League").lacks("Dynamo");
        // The upcoming line refreshes every 30 s.
        assertThrows("a folded tournament opened", AssertionError.class, () -> walk.showsWithin(40_000, "Qatar"));
        walk.lacks("Liverpool").lacks("Dynamo");
    }
}
