package com.meldalor.signin.impl.fon.ui.view.signin;

import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;

import backendstub.BackendStub;

import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The sign-in form from the main screen's button, signed out: a sign-in with no password asks for it under its field. */
@RunWith(AppStartTest.HostRunner.class)
public class SignInFormTest {

    @Test(timeout = 300_000)
    public void aSignInWithoutThePasswordAsksForIt() throws Exception {
        BackendStub backend = startBackend();
        try {
            // A short link that stands for nothing opens the main screen.
            UserWalk walk = UserWalk.linked("http://" + backend.hostAndPort() + "/s/no-such-link");
            walk.tap(walk.string("unauthorized_controls_sign_in"));
            walk.type(0, "79990000001").tapId("f_sign_in_sign_in_b").shows(walk.string("signin_validation_field_is_required"));
            assertEquals(List.of(), walk.textsOverOneAnother());
        } finally {
            backend.stop();
        }
    }
}
