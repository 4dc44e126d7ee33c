package com.meldalor.process.signup.ui.view.data;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.meldalor.process.signup.ui.viewmodel.data.SignUpScreenState;
import com.meldalor.sdk.registration.AbstractProcessState;

import org.junit.Test;

/** The sign-up code page's error for a wrong confirmation code. */
public class SignUpProcessErrorTest {

    /** The SMS resend count of the state is not given as the wrong code's remaining attempts. */
    @Test
    public void wrongCodeDoesNotReportTheResendCount() {
        AbstractProcessState.Error error = new Gson().fromJson(
                "{\"errorCode\":10,\"errorMessage\":\"Wrong code\"}", AbstractProcessState.Error.class);
        SignUpScreenState state = new SignUpScreenState.SendSmsCodeState(
                stateData -> { }, "79161234567", 4, () -> { }, 3, 60, error);

        SignUpProcessError processError = SignUpProcessError.Companion.fromState(state);

        assertTrue(processError instanceof SignUpProcessError.WrongConfirmationCode);
        assertNull(((SignUpProcessError.WrongConfirmationCode) processError).getCheckCodeRemainingAttempts());
    }
}
