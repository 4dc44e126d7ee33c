package com.meldalor.responsiblegaming.commons.fon.ui.view;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import backendstub.BackendStub;

import com.meldalor.timepicker.impl.fon.ui.view.TimePickerFragment;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Session limits as a user sets one from the settings: a tap on the daily limit opens the time
 * picker; the 2 hours picked there come back to the screen, confirmed they become the client's
 * limit (client/setPlayingTimeLimits) and show, and no picker opens again.
 */
@RunWith(AppStartTest.HostRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class SessionLimitsFragmentTest {

    @Test(timeout = 180_000)
    public void aDailyLimitPickedAndConfirmedShowsAndNoPickerOpensAgain() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk walk = UserWalk.signedIn();
            walk.drawer().tap(walk.string("section_settings")).tap(walk.string("drawer_responsible_gaming"))
                    .tap(walk.string("session_limits")).tap(walk.string("session_limits_daily_limit"))
                    .shows(walk.string("time_picker_title"));
            FragmentManager screens = ((FragmentActivity) walk.screen).getSupportFragmentManager();
            TimePickerFragment picker = idleUntil(() -> (TimePickerFragment) UserWalk.find(screens, TimePickerFragment.class));
            // What the picker's wheels and its check mark hand to its view model.
            picker.getViewModel().timeChanged(2, 0);
            picker.getViewModel().submit();
            walk.tap(walk.string("session_limits_sure_action")).shows("2 h");
            idleUntil(() -> null, 2000);
            assertNull(UserWalk.find(screens, TimePickerFragment.class));
        } finally {
            backend.stop();
        }
    }
}
