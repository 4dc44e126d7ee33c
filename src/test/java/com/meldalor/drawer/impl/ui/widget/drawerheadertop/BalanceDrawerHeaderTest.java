package com.meldalor.drawer.impl.ui.widget.drawerheadertop;

import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
 * The drawer's header of a client with a balance (DrawerHeaderTopWidget with DrawerHeaderBalanceWidget, and
 * AuthorizedHeaderBottomWidget), on the default screen: the balance lies apart from the messages and account
 * icons, the deposit button apart from the withdrawal button.
 */
@RunWith(AppStartTest.HostRunner.class)
public class BalanceDrawerHeaderTest {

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
    public void theHeaderShowsTheBalanceApartFromItsIconsAndButtons() throws Exception {
        UserWalk walk = UserWalk.signedIn().drawer().shows("1\u00a0500");
        View header = view(walk, "auth_header_top");
        Rect balance = onScreen(shown(header, "1\u00a0500"));
        for (String icon : new String[] {"account_iv", "in_app_messages_iv"}) {
            Rect rect = onScreen(view(walk, icon));
            assertFalse("the balance " + balance + " lies over " + icon + " " + rect, Rect.intersects(balance, rect));
        }
        Rect deposit = onScreen(view(walk, "deposit_button")), withdrawal = onScreen(view(walk, "withdrawal_button"));
        assertFalse("the deposit button " + deposit + " lies over the withdrawal button " + withdrawal,
                Rect.intersects(deposit, withdrawal));
    }

    /** The shown view of that id in the top window. */
    private static View view(UserWalk walk, String id) {
        View view = walk.top().findViewById(walk.screen.getResources().getIdentifier(id, "id", walk.screen.getPackageName()));
        assertNotNull("no " + id, view);
        assertTrue(id + " not shown", view.isShown());
        return view;
    }

    /** Where the view lies on the screen; it has a width and a height. */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        Rect rect = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        assertFalse(view + " has no size", rect.isEmpty());
        return rect;
    }

    /** A view of the text that shows on the screen with a height, inside the given view. */
    private static View shown(View parent, String text) {
        ArrayList<View> found = new ArrayList<>();
        parent.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        Rect rect = new Rect();
        for (View view : found) if (view.isShown() && view.getGlobalVisibleRect(rect) && rect.height() > 0) return view;
        throw new AssertionError(text + " not shown in " + parent);
    }
}
