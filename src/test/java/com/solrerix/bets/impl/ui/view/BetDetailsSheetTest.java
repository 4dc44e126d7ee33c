package com.solrerix.bets.impl.ui.view;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;

import backendstub.BackendStub;

import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * A sport bet's details from the finances' bets tab (drawer, Profile): the details that come while the
 * loading sheet is open take its place, so one sheet shows them, and back closes it.
 */
@RunWith(AppStartTest.HostRunner.class)
public class BetDetailsSheetTest {

    @Test(timeout = 300_000)
    public void aSportBetsDetailsShowInOneSheet() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk walk = UserWalk.signedIn();
            // Spartak — Zenit, "1" at 2.95, 100 on it.
            walk.tap("2.95").shows("from 50 to 15\u00a0000").type(0, "100");
            Thread.sleep(1600); // the sheet takes no place-bet tap within 1.5 s of the last tap (BetInputWidget)
            walk.tap(walk.string("action_place_bet")).shows(walk.string("bet_success")).back();
            String profile = walk.string("section_profile");
            walk.drawer().scrollTo(profile).tap(profile).shows(walk.string("profile_section_bets"));

            // Opened twice: whether the loading sheet shows before the details depends on how fast they come.
            for (int time = 0; time < 2; time++) {
                walk.tap(String.format(walk.string("profile_marker_number_format"), "70000001")).shows("Spartak — Zenit", "295");
                assertEquals("sheets on the screen", 1L, showingSheets());
                walk.back();
                assertNotNull("a sheet still shows", idleUntil(() -> showingSheets() == 0 ? true : null));
            }
        } finally {
            backend.stop();
        }
    }

    /** Sheets on the screen: the shadow lists a sheet once for each time it was shown. */
    private static long showingSheets() {
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).distinct().count();
    }
}
