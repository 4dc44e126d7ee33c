package com.solrerix.pinsettings.impl.ui.view;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.mainScreen;
import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import backendstub.BackendStub;

import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.pinsettings.api.domain.provider.IPinCodeProvider;
import com.solrerix.app.AppStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The PIN lock: the app started again with a PIN set opens the lock over its main screen, which
 * turns a wrong PIN away and lets the right one in, the client still signed in.
 */
@RunWith(AppStartTest.HostRunner.class)
public class PinLockActivityTest {

    private static void enter(Activity lock, String pin) {
        for (char digit : pin.toCharArray()) {
            lock.findViewById(lock.getResources().getIdentifier("pin_button_" + digit, "id", lock.getPackageName())).performClick();
        }
    }

    @Test(timeout = 120_000)
    public void theRestartedAppAsksForThePinAndTakesOnlyTheRightOne() throws Exception {
        BackendStub backend = startBackend();
        try {
            provided(CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE).blockingGet();
            provided(IPinCodeProvider.class).createPin("2580");
            Activity main = mainScreen();
            Intent locked = idleUntil(() -> {
                for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                    if (next.getComponent() != null && next.getComponent().getClassName().equals(PinLockActivity.class.getName())) return next;
                }
                return null;
            });
            assertNotNull("no PIN lock", locked);
            PinLockActivity lock = Robolectric.buildActivity(PinLockActivity.class, locked).setup().get();
            TextView title = lock.findViewById(lock.getResources().getIdentifier("pin_code_title", "id", lock.getPackageName()));
            String repeat = lock.getString(lock.getResources().getIdentifier("pin_code_repeat_entry", "string", lock.getPackageName()));

            enter(lock, "1111");
            assertNotNull(idleUntil(() -> repeat.equals(title.getText().toString())
                    && "".equals(lock.getViewModel().getPinValue().getValue()) ? true : null));
            enter(lock, "2580");
            assertNotNull(idleUntil(() -> lock.isFinishing() ? true : null));
            assertTrue(provided(ISessionController.class).getWatcher().isSignedIn());
        } finally {
            backend.stop();
        }
    }
}
