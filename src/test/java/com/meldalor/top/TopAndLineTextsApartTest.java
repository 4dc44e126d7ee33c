package com.meldalor.top;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.startBackend;
import static com.solrerix.app.AppStartTest.texts;
import static com.solrerix.app.UserWalk.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import backendstub.BackendStub;

import com.meldalor.line.impl.fon.ui.widget.LineClassicEventWidget;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Top and the line's classic view as a user reads them after the start: each shown text in a
 * place of its own, none over another, and Top's quotes (Spartak — Zenit's 2.95, 3.30, 2.45 in the
 * stand-in's data/line.json) wide enough to read and tap. The screen is tall enough that both lists end on
 * it: a list lays out its last row past its end, under the bars, where the list clips it.
 */
@RunWith(AppStartTest.HostRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class TopAndLineTextsApartTest {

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
    public void topAndTheLinesClassicRowsShowTheirTextsApart() throws Exception {
        UserWalk walk = UserWalk.signedIn();
        walk.shows("Spartak", "Zenit", "2.95", "3.30", "2.45", "Dynamo", "Krasnodar");
        for (String quote : List.of("2.95", "3.30", "2.45")) {
            TextView shown = (TextView) find(walk.top(), view -> view instanceof TextView
                    && ((TextView) view).getText().toString().equals(quote));
            assertNotNull(quote, shown);
            assertEquals(quote + " is " + shown.getWidth() + " px wide", true, shown.getWidth() > 0);
        }
        assertEquals(List.of(), walk.textsOverOneAnother());

        // The line's first visit offers its view settings: the classic view is chosen.
        walk.tapTag("SPORT").shows("Table").tap("Classic").back();
        assertNotNull("no classic rows", idleUntil(() -> find(walk.top(), view -> view instanceof LineClassicEventWidget
                && texts(view, new ArrayList<>()).contains("CSKA"))));
        walk.shows("CSKA", "Lokomotiv", "1.75");
        assertEquals(List.of(), walk.textsOverOneAnother());
    }
}
