package com.meldalor.pinsettings.impl.ui.viewmodel;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.SavedStateHandle;

import backendstub.BackendStub;

import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.pinsettings.api.domain.provider.IPinCodeProvider;
import com.meldalor.pinsettings.api.ui.data.PinCodeSetupPayload;
import com.meldalor.pinsettings.commons.ui.event.PinCodeSetupEvent;
import com.solrerix.app.AppStartTest;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A PIN code from the settings' PIN screen: a repeat that differs from the first entry starts the
 * PIN over; a matching one sets it, and the app then takes that PIN and no other.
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
}
