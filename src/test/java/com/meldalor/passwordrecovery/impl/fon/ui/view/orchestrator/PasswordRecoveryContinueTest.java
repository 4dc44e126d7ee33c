package com.meldalor.passwordrecovery.impl.fon.ui.view.orchestrator;

import static com.solrerix.app.AppStartTest.startBackend;

import androidx.fragment.app.FragmentActivity;

import backendstub.BackendStub;

import com.meldalor.passwordrecovery.impl.fon.ui.view.PasswordRecoveryCreateProcessFragment;
import com.meldalor.process.commons.ui.viewmodel.delegate.BaseCaptchaDelegate;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;
import com.solrerix.domain.password_recovery.impl.PasswordRecoveryUCTest;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The password recovery that sign-in opens keeps its process: left after a wrong code, it opens again with that
 * code's message at its code step, where the right code goes on to the new password.
 */
@RunWith(AppStartTest.HostRunner.class)
public class PasswordRecoveryContinueTest {

    @Test(timeout = 300_000)
    public void aRecoveryLeftAfterAWrongCodeOpensAgainAtItsCodeStep() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk walk = UserWalk.linked("http://" + backend.hostAndPort() + "/s/no-such-link");
            String codeSent = walk.string("title_code_was_sent_to_phone");
            String wrongCode = String.format(walk.string("error_wrong_code_attempts_left"), 2);
            walk.tap(walk.string("unauthorized_controls_sign_in")).tapId("f_sign_in_restore_password_b");
            walk.type(0, "79990000001").type(1, captchaText(walk)).tapId("send_code_btn").shows(codeSent);
            walk.type(0, "0000").shows(wrongCode).back().shows(codeSent).back();

            walk.tapId("f_sign_in_restore_password_b").shows(wrongCode).back().shows(codeSent)
                    .type(0, "8642").shows(walk.string("password_recovery_set_password_action_submit"));
        } finally {
            backend.stop();
        }
    }

    /** What the user reads off the recovery's captcha picture: the text that the stand-in derives from its id. */
    private static String captchaText(UserWalk walk) throws Exception {
        Field delegate = Class.forName("com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.PasswordRecoveryCreateProcessViewModel")
                .getDeclaredField("captchaDelegate");
        delegate.setAccessible(true);
        return PasswordRecoveryUCTest.shownCaptchaText(() -> {
            PasswordRecoveryCreateProcessFragment page = (PasswordRecoveryCreateProcessFragment) UserWalk.find(
                    ((FragmentActivity) walk.screen).getSupportFragmentManager(), PasswordRecoveryCreateProcessFragment.class);
            try {
                return page == null ? null : ((BaseCaptchaDelegate) delegate.get(page.getViewModel())).getId();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }
}
