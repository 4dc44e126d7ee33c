package com.meldalor.drawer.impl.ui.widget.drawerheadertop;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.startBackend;
import static com.solrerix.app.AppStartTest.texts;
import static org.junit.Assert.assertNotNull;

import android.graphics.Rect;
import android.view.View;

import backendstub.BackendStub;

import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The drawer's header of a zero balance (DrawerHeaderZeroBalanceWidget), on the default screen: after a
 * bet of the whole balance it shows the bet's funds in game beside the balance, the menu under them; a
 * zero-balance client's drawer shows its menu under the balance button.
 */
@RunWith(AppStartTest.HostRunner.class)
public class ZeroBalanceDrawerTest {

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
    public void aBetOfTheWholeBalanceLeavesTheDrawerShowingItsFundsInGame() throws Exception {
        UserWalk walk = UserWalk.signedIn();
        walk.tap("2.95").shows("from 50 to 15\u00a0000").type(0, "1500");
        Thread.sleep(1600); // the sheet takes no place-bet tap within 1.5 s of the last tap (BetInputWidget)
        walk.tap(walk.string("action_place_bet")).shows(walk.string("bet_success"));
        walk.drawer().shows(walk.string("drawer_balance"), "0", "1\u00a0500");
        assertNotNull("no menu under the balance", shown(walk.top(), walk.string("section_settings")));
    }

    @Test(timeout = 300_000)
    public void aZeroBalanceClientsDrawerShowsItsMenu() throws Exception {
        UserWalk walk = UserWalk.signedIn("79990000002", "demo-pass-2").drawer();
        String settings = walk.string("section_settings");
        assertNotNull(settings + " not shown in " + texts(walk.top(), new ArrayList<>()), idleUntil(() -> shown(walk.top(), settings)));
    }

    /** A view of the text that shows on the screen with a height. */
    private static View shown(View window, String text) {
        ArrayList<View> found = new ArrayList<>();
        window.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        Rect rect = new Rect();
        for (View view : found) if (view.isShown() && view.getGlobalVisibleRect(rect) && rect.height() > 0) return view;
        return null;
    }
}
