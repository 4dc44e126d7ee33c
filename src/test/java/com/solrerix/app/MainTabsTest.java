package com.solrerix.app;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.solrerix.app.AppStartTest.startBackend;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.drawerlayout.widget.DrawerLayout;

import backendstub.BackendStub;

import com.meldalor.splash.commons.fon.ui.view.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The screens a user reaches first from the main screen: the tab bar's sport line, my bets and
 * profile (the drawer), and an event's page from a row of the top events, each with what the
 * backend stand-in (stubs/backendstub/data/line.json) holds.
 */
@RunWith(AppStartTest.HostRunner.class)
public class MainTabsTest {

    @Test(timeout = 300_000)
    public void theTabsAndAnEventPageShowTheBackendsLine() throws Exception {
        BackendStub backend = startBackend();
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent main = idleUntil(() -> shadowOf(splash).getNextStartedActivity());
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(main.getComponent().getClassName()), main).setup().get();
            View root = screen.getWindow().getDecorView();
            assertShows(screen, "Spartak");

            // The live line: its sports, and CSKA — Lokomotiv, which plays now but is no top event.
            root.findViewWithTag("SPORT").performClick();
            assertShows(screen, "Football", "Ice hockey", "Tennis", "CSKA", "Lokomotiv", "1.75");

            // My bets of a signed-out user: the history asks to sign in.
            root.findViewWithTag("MY_BETS").performClick();
            assertShows(screen, string(screen, "history_unauthorized_description"), string(screen, "action_sign_in"));

            // Profile opens the drawer with its menu.
            root.findViewWithTag("PROFILE").performClick();
            assertShows(screen, string(screen, "section_settings"), string(screen, "drawer_support"));
            assertTrue(((DrawerLayout) root.findViewById(id(screen, "a_navigator_drawer"))).isDrawerVisible(Gravity.START));

            // Back to the top events; a row opens its event: the teams and the markets with their quotes.
            root.findViewWithTag("TOP").performClick();
            assertShows(screen, "Spartak", "Dynamo");
            root.findViewById(id(screen, "vh_top_event_event_area")).performClick();
            assertShows(screen, "Spartak", "Zenit", "All", "Result", "Total", "2.95", "3.30", "2.45");
        } finally {
            backend.stop();
        }
    }

    @Test(timeout = 300_000)
    public void closingTheDrawersCasinoGameGivesTheScreenItsOrientationBack() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk walk = UserWalk.signedIn();
            int orientation = walk.screen.getRequestedOrientation();

            // The casino menu's game (stubs/backendstub/data/features.json) opens over the main screen, held upright.
            walk.drawer().tap("Quick games");
            assertNotNull("not held upright", idleUntil(() ->
                    walk.screen.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? Boolean.TRUE : null));

            // Closed, it leaves the main screen turning and sleeping as before.
            walk.back().shows("Spartak");
            idleUntil(() -> walk.screen.getRequestedOrientation() == orientation ? Boolean.TRUE : null, 5_000);
            assertEquals(orientation, walk.screen.getRequestedOrientation());
            assertEquals(0, walk.screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } finally {
            backend.stop();
        }
    }

    /** Waits until the screen shows all the texts, drawing it as Android would (the drawer slides on draws). */
    private static void assertShows(Activity screen, String... expected) throws InterruptedException {
        Bitmap bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        List<String> shown = idleUntil(() -> {
            screen.getWindow().getDecorView().draw(new Canvas(bitmap));
            List<String> texts = texts(screen.getWindow().getDecorView(), new ArrayList<>());
            return texts.containsAll(Arrays.asList(expected)) ? texts : null;
        });
        assertNotNull(Arrays.toString(expected) + " not in " + texts(screen.getWindow().getDecorView(), new ArrayList<>()), shown);
    }

    private static String string(Activity screen, String name) {
        return screen.getString(screen.getResources().getIdentifier(name, "string", screen.getPackageName()));
    }

    private static int id(Activity screen, String name) {
        return screen.getResources().getIdentifier(name, "id", screen.getPackageName());
    }
}
