package com.solrerix.worldcup.impl.fon.ui.view;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.startBackend;
import static com.solrerix.app.AppStartTest.texts;
import static org.junit.Assert.assertEquals;

import backendstub.BackendStub;

import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The world cup screen, opened signed out through its link (/football-2022), shows its texts apart; its expand
 * button opens the schedule's details, which list each of the championat's matches once
 * (stubs/backendstub/data/features.json: the championat's matches stand in its used segment, data/line.json's
 * World Cup 2022; its outcomes in a result segment of their own).
 */
@RunWith(AppStartTest.HostRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class WorldCupScheduleDetailsTest {

    @Test(timeout = 180_000)
    public void theScheduleShowsItsQuotesApartAndItsDetailsListEachMatchOnce() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk walk = UserWalk.linked("http://" + backend.hostAndPort() + "/football-2022").shows("Qatar", "England");
            // Each schedule match's quotes show their market's header over the value (the screen is tall enough for
            // every row to stand above the sign-in controls).
            assertEquals(Collections.emptyList(), walk.textsOverOneAnother());
            walk.tapId("expand_button");
            idleUntil(() -> walk.top() != walk.screen.getWindow().getDecorView() ? walk : null);
            List<String> shown = texts(walk.shows("Ecuador", "England", "Iran").top(), new ArrayList<>());
            assertEquals(shown.toString(), 1, Collections.frequency(shown, "Qatar"));
            assertEquals(shown.toString(), 1, Collections.frequency(shown, "England"));
        } finally {
            backend.stop();
        }
    }
}
