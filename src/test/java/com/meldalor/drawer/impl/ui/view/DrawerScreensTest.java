package com.meldalor.drawer.impl.ui.view;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.mainScreen;
import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static com.solrerix.app.AppStartTest.texts;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import backendstub.BackendStub;

import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The drawer's screens open from the main screen as a user opens them, each showing what its code
 * puts on it: the account menu of the header, the settings with their security items, the PIN
 * settings, the password change (a wrong current password's dialog and its buttons), the favourite
 * sports' choice (back returns to the settings), a new e-mail, quests, about and feedback, the
 * superexpress and the world cup; signed out, the settings' themes and the password recovery page.
 */
@RunWith(AppStartTest.HostRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class DrawerScreensTest {

    private Activity screen;

    private void start() throws Exception {
        screen = mainScreen();
        shows("tabbar_item_profile_title");
        // The stand-in offers a newer version: its dialog is closed once it is up.
        UserWalk.updateDialog();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) dialog.dismiss();
    }

    /** The windows on the screen: the activity's, its screens' dialogs, then the plain dialogs shown over them. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        windows.add(screen.getWindow().getDecorView());
        dialogs(((FragmentActivity) screen).getSupportFragmentManager(), windows);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !windows.contains(dialog.getWindow().getDecorView())) {
                windows.add(dialog.getWindow().getDecorView());
            }
        }
        return windows;
    }

    private static void dialogs(FragmentManager fragments, List<View> windows) {
        for (Fragment fragment : fragments.getFragments()) {
            Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
            if (dialog != null && dialog.isShowing()) windows.add(dialog.getWindow().getDecorView());
            if (fragment.isAdded()) dialogs(fragment.getChildFragmentManager(), windows);
        }
    }

    private String string(String name) {
        return screen.getString(screen.getResources().getIdentifier(name, "string", screen.getPackageName()));
    }

    /** Waits until the screen and its dialogs show the strings (resource names, or texts in quotes), drawing them as Android would. */
    private void shows(String... expected) throws InterruptedException {
        List<String> wanted = new ArrayList<>();
        for (String e : expected) wanted.add(e.startsWith("'") ? e.substring(1, e.length() - 1) : string(e));
        Bitmap bitmap = Bitmap.createBitmap(400, 2400, Bitmap.Config.ARGB_8888);
        List<String> shown = idleUntil(() -> {
            List<String> all = new ArrayList<>();
            for (View window : windows()) {
                window.draw(new Canvas(bitmap));
                texts(window, all);
            }
            return all.containsAll(wanted) ? all : null;
        });
        List<String> now = new ArrayList<>();
        for (View window : windows()) texts(window, now);
        assertNotNull(wanted + " not in " + now, shown);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the newest window's view with that string (resource name) or id (a name starting with #). */
    private void tap(String name) throws InterruptedException {
        shows(name.startsWith("#") ? new String[0] : new String[] {name});
        View found = idleUntil(() -> {
            List<View> windows = windows();
            View top = windows.get(windows.size() - 1);
            return name.startsWith("#")
                    ? top.findViewById(screen.getResources().getIdentifier(name.substring(1), "id", screen.getPackageName()))
                    : find(top, name.startsWith("'") ? name.substring(1, name.length() - 1) : string(name));
        });
        assertNotNull(name + " not on the top window", found);
        View view = found;
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    private void type(String id, String text) throws InterruptedException {
        int viewId = screen.getResources().getIdentifier(id, "id", screen.getPackageName());
        EditText field = idleUntil(() -> {
            List<View> windows = windows();
            return (EditText) windows.get(windows.size() - 1).findViewById(viewId);
        });
        assertNotNull(id + " not on " + texts(windows().get(windows().size() - 1), new ArrayList<>()), field);
        field.setText(text);
    }

    private static Toolbar toolbar(View view) {
        if (view instanceof Toolbar) return (Toolbar) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Toolbar found = toolbar(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the drawer: the bottom bar's profile tab, or on a page of the drawer its toolbar's menu button. */
    private void profile() throws InterruptedException {
        View tab = idleUntil(() -> {
            View decor = screen.getWindow().getDecorView();
            View profile = decor.findViewWithTag("PROFILE");
            Toolbar bar = toolbar(decor.findViewById(screen.getResources().getIdentifier(
                    "a_navigator_main_content", "id", screen.getPackageName())));
            for (int i = 0; profile == null && bar != null && i < bar.getChildCount(); i++) {
                if (bar.getChildAt(i) instanceof ImageButton) profile = bar.getChildAt(i);
            }
            return profile;
        });
        assertNotNull("no profile tab on " + texts(screen.getWindow().getDecorView(), new ArrayList<>()), tab);
        tab.performClick();
    }

    /**
     * Goes back as the back key does, once the drawer has slid shut (while it is open, even closing, the
     * activity's back only closes it): the key goes to the dialog on top if there is one, else to the activity.
     */
    private void back() throws InterruptedException {
        DrawerLayout drawer = screen.findViewById(screen.getResources().getIdentifier("a_navigator_drawer", "id", screen.getPackageName()));
        Bitmap bitmap = Bitmap.createBitmap(400, 2400, Bitmap.Config.ARGB_8888);
        assertNotNull("the drawer stays open", idleUntil(() -> {
            screen.getWindow().getDecorView().draw(new Canvas(bitmap));
            return drawer.isDrawerOpen(Gravity.START) ? null : true;
        }));
        List<View> windows = windows();
        if (windows.size() > 1) windows.get(windows.size() - 1).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        else screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test(timeout = 300_000)
    public void theSignedInClientsDrawerScreensOpen() throws Exception {
        BackendStub backend = startBackend();
        try {
            provided(CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE).blockingGet();
            start();

            // The header's account icon turns the menu into the account's: e-mail, phone, client id.
            profile();
            shows("section_settings", "section_quests", "action_sign_out");
            tap("#account_iv");
            shows("'demo1@example.com'", "'79990000001'", "'1000001'", "drawer_account_section_client_id");
            tap("'demo1@example.com'");
            shows("title_change_email", "'demo1@example.com'");
            back();

            profile();
            tap("#account_iv");
            tap("section_settings");
            shows("settings_section_security_pin_code_subheader", "section_password_reset", "drawer_responsible_gaming");
            tap("settings_section_security_pin_code_subheader");
            shows("title_pin_settings", "pin_settings_time_out_status_10_min");
            back();
            tap("section_password_reset");
            type("old_password_et", "wrong-pass-9");
            tap("#submit_btn");
            shows("'The current password is wrong'", "general_close");
            tap("general_close");
            back();
            tap("visual_settings_configure");
            shows("visual_settings_favourite_discipline_action_reset_choice");
            back();
            shows("section_password_reset");
            back();

            profile();
            tap("drawer_bonus_and_promo");
            shows("bonuses_rewards_title", "'Bonus 1000'");
            profile();
            tap("section_quests");
            shows("'Spring quest'");
            profile();
            tap("section_about_2");
            shows("'Rules'", "'Responsible gaming'", "'Licence'");
            profile();
            tap("feedback_title");
            shows("'demo1@example.com'", "action_send");

            // The buttons above the menu, whose words only the layout gives, show them and open their pages.
            profile();
            tap("section_superexpress");
            shows("superexpress_toolbar_title_superexpress");
            profile();
            tap("worldcup_header_title");
            shows("worldcup_overview_schedule_title");
        } finally {
            backend.stop();
        }
    }

    @Test(timeout = 300_000)
    public void theSignedOutUsersSettingsAndPasswordRecoveryOpen() throws Exception {
        BackendStub backend = startBackend();
        try {
            start();
            profile();
            tap("section_settings");
            shows("theme_name_light", "theme_name_dark", "theme_name_retro");
            back();
            profile();
            tap("action_sign_in");
            tap("signin_restore_password");
            shows("section_password_recovery");
        } finally {
            backend.stop();
        }
    }
}
