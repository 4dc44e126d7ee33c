package com.meldalor.signin.impl.fon.ui.view.signin;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.startBackend;
import static com.solrerix.app.UserWalk.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;

import backendstub.BackendStub;

import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The sign-in form from the main screen's button, signed out: a sign-in with no password asks for it under its field,
 * and the password recovery's captcha has a reload button that a finger can reach, which brings a picture.
 */
@RunWith(AppStartTest.HostRunner.class)
public class SignInFormTest {

    @Test(timeout = 300_000)
    public void aSignInWithoutThePasswordAsksForItAndTheRecoveryCaptchaReloads() throws Exception {
        BackendStub backend = startBackend();
        try {
            // A short link that stands for nothing opens the main screen.
            UserWalk walk = UserWalk.linked("http://" + backend.hostAndPort() + "/s/no-such-link");
            walk.tap(walk.string("unauthorized_controls_sign_in"));
            walk.type(0, "79990000001").tapId("f_sign_in_sign_in_b").shows(walk.string("signin_validation_field_is_required"));
            assertEquals(List.of(), walk.textsOverOneAnother());

            walk.tapId("f_sign_in_restore_password_b");
            int reload = walk.screen.getResources().getIdentifier("reload_iv", "id", walk.screen.getPackageName());
            int picture = walk.screen.getResources().getIdentifier("captcha_iv", "id", walk.screen.getPackageName());
            walk.tap(view -> view.getId() == reload && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
            assertNotNull("no captcha picture after reload", idleUntil(() -> find(walk.top(), view -> view.getId() == picture
                    && view.isShown() && ((ImageView) view).getDrawable() != null)));
        } finally {
            backend.stop();
        }
    }
}
