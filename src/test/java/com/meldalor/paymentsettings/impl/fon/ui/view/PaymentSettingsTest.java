package com.meldalor.paymentsettings.impl.fon.ui.view;

import static com.solrerix.app.AppStartTest.startBackend;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backendstub.BackendStub;

import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Payment settings as a user reaches them: the deposit's card picker, expanded, offers to add a card,
 * which opens the settings with the client's cards (cards/load). A card's menu removes it after a
 * confirmation; cancelled first, the card stays (cards/{mask}/remove).
 */
@RunWith(AppStartTest.HostRunner.class)
public class PaymentSettingsTest {

    private BackendStub backend;

    @Before
    public void start() throws Exception {
        backend = startBackend();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test(timeout = 180_000)
    public void theDepositsCardPickerOpensTheSettingsWhereACardIsRemovedAfterItsConfirmation() throws Exception {
        UserWalk walk = UserWalk.signedIn();
        walk.drawer().tap(walk.string("action_pay_short"));
        walk.shows("\u2022\u2022\u2022\u2022 1234").tap(walk.string("payment_facilities_show_all"));
        walk.scrollTo(walk.string("deposit_settings_add_card_and_wallet")).tap(walk.string("deposit_settings_add_card_and_wallet"));
        walk.shows(walk.string("drawer_deposit_settings"), "Salary card", "\u2022\u2022\u2022\u2022 1234");

        removeFromMenu(walk);
        walk.tap(walk.string("deposit_settings_action_cancel"));
        walk.shows("\u2022\u2022\u2022\u2022 1234");

        removeFromMenu(walk);
        walk.tap(walk.string("deposit_settings_action_delete"));
        walk.shows(walk.string("deposit_settings_empty_cards")).lacks("\u2022\u2022\u2022\u2022 1234");
    }

    /** Opens the card's menu (a popup window) and picks "delete", which asks for a confirmation. */
    private static void removeFromMenu(UserWalk walk) throws InterruptedException {
        walk.tapId("edit_action");
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        parentClickable(menu, walk.string("deposit_settings_action_delete")).performClick();
        walk.shows(walk.string("deposit_settings_actions_delete"));
    }

    private static View parentClickable(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = parentClickable(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
