package com.meldalor.pinsettings.impl.ui.viewmodel;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.SavedStateHandle;

import backendstub.BackendStub;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.pinsettings.api.domain.provider.IPinCodeProvider;
import com.meldalor.pinsettings.api.ui.data.PinCodeSetupPayload;
import com.meldalor.pinsettings.commons.ui.event.PinCodeSetupEvent;
import com.meldalor.responsiblegaming.api.domain.usecase.ISessionRestrictionUC;
import com.solrerix.app.AppStartTest;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A PIN code from the settings' PIN screen: a repeat that differs from the first entry starts the
 * PIN over; a matching one sets it, and the app then takes that PIN and no other. A matching one
 * that can't be saved starts the PIN over too.
 */
@RunWith(AppStartTest.HostRunner.class)
public class PinCodeSetupViewModelTest {

    private static void enter(PinCodeSetupViewModel screen, String pin, PinCodeSetupEvent expected) throws InterruptedException {
        screen.submitPin(pin);
        assertNotNull(expected + " not posted", idleUntil(() -> screen.getEvent().getValue() == expected ? expected : null));
    }

    @Test(timeout = 120_000)
    public void aRepeatedPinIsSetAndAMistypedRepeatStartsItOver() throws Exception {
        BackendStub backend = startBackend();
        try {
            provided(CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE).blockingGet();
            PinCodeSetupPayload payload = new PinCodeSetupPayload(PinCodeSetupPayload.Type.CREATE_PIN, false);
            PinCodeSetupViewModel screen = provided(PinCodeSetupViewModel.class,
                    new SavedStateHandle(Collections.singletonMap("payload", payload)));
            IPinCodeProvider pins = provided(IPinCodeProvider.class);
            screen.initializeWithPayload(payload);

            screen.submitPin("1234");
            enter(screen, "1243", PinCodeSetupEvent.WrongConfirmationPin.INSTANCE);
            assertFalse(pins.isPinCreated());

            screen.submitPin("2580");
            enter(screen, "2580", PinCodeSetupEvent.PinCodeSetUpComplete.INSTANCE);
            assertTrue(pins.isPinCreated());
            assertTrue(pins.verifyPin("2580"));
            assertFalse(pins.verifyPin("1234"));
        } finally {
            backend.stop();
        }
    }

    /** PIN setup when saving the confirmed PIN fails: the screen takes a new PIN, which is then set. */
    @Test(timeout = 120_000)
    public void aConfirmedPinThatCannotBeSavedStartsThePinOver() throws Exception {
        BackendStub backend = startBackend();
        try {
            provided(CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE).blockingGet();
            PinCodeSetupPayload payload = new PinCodeSetupPayload(PinCodeSetupPayload.Type.CREATE_PIN, false);
            IPinCodeProvider pins = provided(IPinCodeProvider.class);
            // The app's PIN provider, but its first save fails (as a failed write to its store would).
            AtomicBoolean failed = new AtomicBoolean();
            IPinCodeProvider firstSaveFails = (IPinCodeProvider) Proxy.newProxyInstance(IPinCodeProvider.class.getClassLoader(),
                    new Class<?>[] {IPinCodeProvider.class}, (proxy, method, args) ->
                            method.getName().equals("createPin") && !failed.getAndSet(true) ? false : method.invoke(pins, args));
            PinCodeSetupViewModel screen = new PinCodeSetupViewModel(new SavedStateHandle(Collections.singletonMap("payload", payload)),
                    provided(ISchedulerProvider.class), provided(IScopesProvider.class), firstSaveFails,
                    provided(ISessionRestrictionUC.class), provided(ISessionController.Updater.class));
            screen.initializeWithPayload(payload);

            screen.submitPin("1234");
            screen.submitPin("1234");
            assertTrue(failed.get());
            assertFalse(pins.isPinCreated());

            screen.submitPin("2580");
            enter(screen, "2580", PinCodeSetupEvent.PinCodeSetUpComplete.INSTANCE);
            assertTrue(pins.verifyPin("2580"));
        } finally {
            backend.stop();
        }
    }
}
