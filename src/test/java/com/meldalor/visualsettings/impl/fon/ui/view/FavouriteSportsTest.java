package com.meldalor.visualsettings.impl.fon.ui.view;

import static com.solrerix.app.AppStartTest.startBackend;
import static com.solrerix.app.AppStartTest.texts;
import static org.junit.Assert.assertTrue;

import backendstub.BackendStub;

import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * A favourite sport chosen in the settings (the stand-in's sport pages list the sports) leads Top's
 * sport tabs and the line: its sports put it first and open on its events.
 */
@RunWith(AppStartTest.HostRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class FavouriteSportsTest {

    @Test(timeout = 300_000)
    public void aChosenFavouriteSportLeadsTheLine() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk walk = UserWalk.signedIn();
            walk.drawer().tap(walk.string("section_settings")).tap(walk.string("visual_settings_configure"));
            // Football, the default choice, is taken off; Tennis is chosen.
            walk.tap("Football").tap("Tennis").tap(walk.string("drawer_confirm"));
            walk.shows(walk.string("visual_settings_configure")).back().shows("Spartak");
            List<String> top = texts(walk.top(), new ArrayList<>());
            assertTrue("Top's sport tabs: " + top, top.indexOf("Tennis") < top.indexOf("Football"));

            // The line's first visit opens the visual settings over it once.
            walk.tapTag("SPORT").shows(walk.string("visual_settings_configure")).back();
            walk.shows("Tennis", "Football", "D. Medvedev");
            List<String> shown = texts(walk.top(), new ArrayList<>());
            assertTrue(shown.toString(), shown.indexOf("Tennis") < shown.indexOf("Football"));
        } finally {
            backend.stop();
        }
    }
}
