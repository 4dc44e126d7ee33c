package com.meldalor.responsiblegaming.commons.fon.ui.viewmodel;

import static com.solrerix.app.AppStartTest.provided;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.solrerix.app.AppStartTest.startBackend;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import backendstub.BackendStub;

import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.responsiblegaming.commons.domain.SessionLimitState;
import com.meldalor.responsiblegaming.commons.domain.SessionLimitType;
import com.meldalor.responsiblegaming.commons.fon.ui.models.LimitTypeCheckedState;
import com.solrerix.app.AppStartTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Responsible gaming, the playing time limits screen: a daily limit that the client sets is what the
 * screen shows when it opens again; one longer than a day is rejected and the limit stays.
 */
@RunWith(AppStartTest.HostRunner.class)
public class SessionLimitsViewModelTest {

    private static final long HOUR = TimeUnit.HOURS.toMillis(1);

    /** The next value that the view model posts after the one it holds now. */
    private static <T> T next(LiveData<T> data, Object before) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (data.getValue() != null && data.getValue() != before) return data.getValue();
        }
        throw new AssertionError("nothing posted");
    }

    @Test(timeout = 120_000)
    public void aDailyLimitThatIsSetIsWhatTheScreenLoadsAndOneLongerThanADayIsRejected() throws Exception {
        BackendStub backend = startBackend();
        try {
            provided(CreateAuthProcessUC.class).invoke("demo2@example.com", "demo-pass-2".toCharArray(), LoginMethod.EMAIL).blockingGet();

            SessionLimitsViewModel screen = provided(SessionLimitsViewModel.class);
            assertFalse(next(screen.getDailyLimitState(), null).isEnabled());
            screen.setCheckedSessionLimitType(SessionLimitType.Hard.Daily.INSTANCE, true);
            assertEquals(Integer.valueOf(24), screen.getOpenTimePickerEvent().getValue());
            screen.setProcessingLimit(2 * HOUR);
            assertEquals(new LimitTypeCheckedState(SessionLimitType.Hard.Daily.INSTANCE, true),
                    screen.getOpenSureDialogEvent().getValue());
            screen.setupSessionLimit();
            SessionLimitState set = next(screen.getDailyLimitState(), screen.getDailyLimitState().getValue());
            assertTrue(set.isEnabled());
            assertEquals(2 * HOUR, set.getLimitMills());

            SessionLimitsViewModel reopened = provided(SessionLimitsViewModel.class);
            assertEquals(set, next(reopened.getDailyLimitState(), null));

            SessionLimitState before = reopened.getDailyLimitState().getValue();
            reopened.setCheckedSessionLimitType(SessionLimitType.Hard.Daily.INSTANCE, true);
            reopened.setProcessingLimit(25 * HOUR);
            reopened.setupSessionLimit();
            assertEquals("The daily limit must lie between 0 and 1440 minutes",
                    next(reopened.getErrorData(), null).getUiDescription(RuntimeEnvironment.getApplication(), null));
            assertSame(before, reopened.getDailyLimitState().getValue());
        } finally {
            backend.stop();
        }
    }
}
