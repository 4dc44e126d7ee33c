package com.meldalor.paymentsettings.impl.fon.ui.view;

import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import backendstub.BackendStub;

import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import java.time.Year;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Payment settings as a user reaches them: the deposit's card picker, expanded, offers to add a card,
 * which opens the settings with the client's cards (cards/load). A card's menu removes it after a
 * confirmation; cancelled first, the card stays (cards/{mask}/remove). A card is added there.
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
        assertEquals(List.of(), walk.textsOverOneAnother());
        // The card's edit button has a size (a tap can reach it): the card's name comes in a field in place of its number.
        walk.tap(sized(walk, "credit_card_widget_btn_edit")).lacks("\u2022\u2022\u2022\u2022 1234");
        walk.scrollTo(walk.string("deposit_settings_add_card_and_wallet")).tap(walk.string("deposit_settings_add_card_and_wallet"));
        walk.shows(walk.string("drawer_deposit_settings"), "Salary card", "\u2022\u2022\u2022\u2022 1234");
        assertEquals(List.of(), walk.textsOverOneAnother());

        removeFromMenu(walk);
        walk.tap(walk.string("deposit_settings_action_cancel"));
        walk.shows("\u2022\u2022\u2022\u2022 1234");

        removeFromMenu(walk);
        walk.tap(walk.string("deposit_settings_action_delete"));
        walk.shows(walk.string("deposit_settings_empty_cards")).lacks("\u2022\u2022\u2022\u2022 1234");
    }

    /**
     * The settings' "add" opens the new card's form (cards/add); a number that fails the Luhn check is
     * refused on its field (cards/save), a valid one is added, and back in the settings it is listed.
     */
    @Test(timeout = 240_000)
    public void aCardAddedFromTheSettingsAfterARefusedNumberIsListedThere() throws Exception {
        UserWalk walk = UserWalk.signedIn();
        String add = walk.string("deposit_settings_add_card_and_wallet");
        String proceed = walk.string("general_proceed");
        walk.drawer().tap(walk.string("action_pay_short"));
        walk.shows("\u2022\u2022\u2022\u2022 1234").tap(walk.string("payment_facilities_show_all"));
        walk.scrollTo(add).tap(add);
        walk.shows(walk.string("drawer_deposit_settings")).scrollTo(add).tap(add);

        walk.shows(walk.string("deposit_settings_add_card_title"), proceed);
        String year = String.valueOf(Year.now().getValue() + 3);
        walk.type(0, "4111111111111112").type(1, "12").type(2, year).type(3, "Ivan Petrov").tap(proceed);
        walk.shows("This is not a valid card number");
        walk.type(0, "4111111111111111").tap(proceed);
        walk.shows("The card 411111******1111 is added").tap(walk.string("general_close"));

        walk.tap(view -> view instanceof ImageButton && view.getParent() instanceof Toolbar);
        walk.tap(walk.string("payment_facilities_show_all")).scrollTo(add).tap(add);
        walk.shows(walk.string("drawer_deposit_settings"), "\u2022\u2022\u2022\u2022 1234", "\u2022\u2022\u2022\u2022 1111");
    }

    /** Opens the card's menu (a popup window, from the card's edit action, which has a size) and picks "delete", which asks for a confirmation. */
    private static void removeFromMenu(UserWalk walk) throws InterruptedException {
        walk.tap(sized(walk, "edit_action"));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        parentClickable(menu, walk.string("deposit_settings_action_delete")).performClick();
        walk.shows(walk.string("deposit_settings_actions_delete"));
    }

    /** The view of that id, once it has a width and a height. */
    private static java.util.function.Predicate<View> sized(UserWalk walk, String id) {
        int resId = walk.screen.getResources().getIdentifier(id, "id", walk.screen.getPackageName());
        return view -> view.getId() == resId && view.getWidth() > 0 && view.getHeight() > 0;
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
