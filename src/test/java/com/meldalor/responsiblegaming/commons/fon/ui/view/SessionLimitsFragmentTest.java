package com.meldalor.responsiblegaming.commons.fon.ui.view;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import backendstub.BackendStub;

import com.meldalor.core.client.api.domain.IClientController;
import com.meldalor.core.client.api.domain.data.SessionLimit;
import com.meldalor.core.client.api.domain.data.SessionLimitKind;
import com.meldalor.core.client.api.domain.data.SessionLimitShort;
import com.meldalor.core.api.data.FallibleInstance;
import com.meldalor.core.widget.SwitchButton;
import com.meldalor.timepicker.impl.fon.ui.view.TimePickerFragment;
import com.shawnlin.numberpicker.NumberPicker;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Session limits as a user sets them from the settings. A tap on an unset daily limit opens the
 * time picker at 0 h 0 min, which is no limit (its check inactive); the hour turned to 1 on its
 * wheel comes back to the screen, confirmed it becomes the client's limit
 * (client/setPlayingTimeLimits) and shows, and no picker opens again. A tap on a set limit's switch
 * opens the picker alone; its thumb moved to off asks the sure dialog alone, whose Cancel puts the
 * switch back and whose confirm turns the limit off.
 */
@RunWith(AppStartTest.HostRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class SessionLimitsFragmentTest {

    private static UserWalk sessionLimits(UserWalk walk) throws Exception {
        return walk.drawer().tap(walk.string("section_settings")).tap(walk.string("drawer_responsible_gaming"))
                .tap(walk.string("session_limits"));
    }

    /** A finger laid on the view and moved, then lifted after a rest, so that nothing flings. */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 11; step++) {
            float done = Math.min(step, 10) / 10f;
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step <= 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            MotionEvent event = MotionEvent.obtain(down, down + (step <= 10 ? step * 50 : 1500), action,
                    fromX + (toX - fromX) * done, fromY + (toY - fromY) * done, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The thumb moved from on to off, 700 ms after what came before, as a person does (the thumb slides for 250 ms). */
    private static void dragThumbOff(SwitchButton limit) throws InterruptedException {
        idleUntil(() -> null, 700);
        float right = limit.getWidth() - limit.getPaddingRight() - 10;
        drag(limit, right, limit.getHeight() / 2f, right - 150, limit.getHeight() / 2f);
    }

    private static <T extends View> T view(UserWalk walk, String id) {
        return walk.top().findViewById(walk.screen.getResources().getIdentifier(id, "id", walk.screen.getPackageName()));
    }

    @Test(timeout = 180_000)
    public void aDailyLimitPickedOnTheWheelAndConfirmedShowsAndNoPickerOpensAgain() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk walk = sessionLimits(UserWalk.signedIn());
            walk.tap(walk.string("session_limits_daily_limit")).shows(walk.string("time_picker_title"));
            FragmentManager screens = ((FragmentActivity) walk.screen).getSupportFragmentManager();
            TimePickerFragment picker = idleUntil(() -> (TimePickerFragment) UserWalk.find(screens, TimePickerFragment.class));
            NumberPicker hours = view(walk, "hours_np");
            NumberPicker minutes = view(walk, "minutes_np");
            assertEquals(0, hours.getValue());
            assertEquals(0, minutes.getValue());
            assertFalse(picker.getViewModel().isTimeSet().getValue());

            // The hour wheel moved up by one of its three rows.
            float middle = hours.getHeight() / 2f;
            drag(hours, hours.getWidth() / 2f, middle, hours.getWidth() / 2f, middle - hours.getHeight() / 3f);
            assertEquals(1, hours.getValue());
            assertNotNull(idleUntil(() -> picker.getViewModel().isTimeSet().getValue() ? true : null));
            walk.tapId("m_time_picker_submit").tap(walk.string("session_limits_sure_action")).shows("1 h");
            idleUntil(() -> null, 2000);
            assertNull(UserWalk.find(screens, TimePickerFragment.class));
        } finally {
            backend.stop();
        }
    }

    @Test(timeout = 180_000)
    public void aSetLimitsSwitchTappedOpensThePickerAloneAndTurnedOffAsksTheSureDialogAlone() throws Exception {
        BackendStub backend = startBackend();
        try {
            IClientController client = provided(IClientController.class);
            UserWalk walk = UserWalk.signedIn();
            UserWalk.await(client.setSessionLimits(Collections.singletonList(
                    new SessionLimitShort(SessionLimitKind.DAILY, TimeUnit.HOURS.toMillis(2)))));
            sessionLimits(walk).shows("2 h");
            assertEquals(List.of(), walk.textsOverOneAnother());
            FragmentManager screens = ((FragmentActivity) walk.screen).getSupportFragmentManager();
            String sureTitle = walk.string("session_limits_sure_title");

            walk.tapId("daily_sb");
            idleUntil(() -> null, 1500);
            walk.lacks(sureTitle).shows(walk.string("time_picker_title"));
            walk.back().shows("2 h");
            assertTrue(((SwitchButton) view(walk, "daily_sb")).isChecked());

            dragThumbOff(view(walk, "daily_sb"));
            walk.shows(sureTitle);
            assertNull(UserWalk.find(screens, TimePickerFragment.class));
            walk.tap(walk.string("action_cancel")).lacks(sureTitle);
            assertTrue(((SwitchButton) view(walk, "daily_sb")).isChecked());

            dragThumbOff(view(walk, "daily_sb"));
            walk.tap(walk.string("session_limits_sure_action")).lacks(sureTitle);
            assertNotNull(idleUntil(() -> ((SwitchButton) view(walk, "daily_sb")).isChecked() ? null : true));
            assertNull(UserWalk.find(screens, TimePickerFragment.class));
            // The limit holds to the end of the day and is off from the next one.
            List<SessionLimit> limits = ((FallibleInstance.Success<List<SessionLimit>>) UserWalk.await(client.getSessionLimits())).getInstance();
            assertEquals(Long.valueOf(0), limits.get(0).getTotalDurationMillisNext());
        } finally {
            backend.stop();
        }
    }
}
