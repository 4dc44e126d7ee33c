package com.solrerix.ui.password_recovery.impl.main;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import backendstub.BackendStub;

import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;
import com.solrerix.domain.password_recovery.impl.PasswordRecoveryUCTest;
import com.solrerix.ui.password_recovery.impl.createprocess.PasswordRecoveryCreateProcessFragmentV2;
import com.solrerix.ui.password_recovery.impl.createprocess.PasswordRecoveryCreateProcessViewModel;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The password recovery that the signed-in client opens from the password change (in its modal), and the one
 * that the restore-password link opens full-screen: back at the recovery's code step ends that recovery, so
 * that the next one starts at the phone and captcha.
 */
@RunWith(AppStartTest.HostRunner.class)
public class PasswordRecoveryBackTest {

    @Test(timeout = 300_000)
    public void backAtTheCodeStepLetsTheNextRecoveryStartAtThePhoneAndCaptcha() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk walk = UserWalk.signedIn();
            String submit = walk.string("password_recovery_create_process_action_submit");
            String codeSent = walk.string("password_recovery_send_code_title_phone");
            walk.drawer().tap(walk.string("section_settings")).scrollTo(walk.string("section_password_reset"))
                    .tap(walk.string("section_password_reset"))
                    .tapId("restore_password_btn").shows(submit);
            walk.type(0, captchaText(walk)).type(1, "79990000001").tap(submit).shows(codeSent, "+7\u00A0999\u00A0000-00-01");

            walk.back().tapId("restore_password_btn").shows(submit).lacks(codeSent);
        } finally {
            backend.stop();
        }
    }

    @Test(timeout = 300_000)
    public void backAtTheLinksCodeStepLetsTheLinkStartAtThePhoneAndCaptcha() throws Exception {
        BackendStub backend = startBackend();
        try {
            String link = "http://" + backend.hostAndPort() + "/restore-password";
            UserWalk walk = UserWalk.linked(link);
            String submit = walk.string("password_recovery_create_process_action_submit");
            String codeSent = walk.string("password_recovery_send_code_title_phone");
            walk.shows(submit).type(0, captchaText(walk)).type(1, "79990000001").tap(submit).shows(codeSent);

            walk.back();
            UserWalk.linkedAgain(link).shows(submit).lacks(codeSent);
        } finally {
            backend.stop();
        }
    }

    @Test(timeout = 300_000)
    public void theCodeStepStillNamesThePhoneWhenTheScreenIsRecreated() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk walk = UserWalk.signedIn();
            String submit = walk.string("password_recovery_create_process_action_submit");
            String codeSent = walk.string("password_recovery_send_code_title_phone");
            walk.drawer().tap(walk.string("section_settings")).scrollTo(walk.string("section_password_reset"))
                    .tap(walk.string("section_password_reset"))
                    .tapId("restore_password_btn").shows(submit);
            walk.type(0, captchaText(walk)).type(1, "79990000001").tap(submit).shows(codeSent, "+7\u00A0999\u00A0000-00-01");

            // As a turn of the device does: the activity and its modal are made anew, the recovery's view models stay.
            View before = walk.top();
            walk.screen.recreate();
            assertNotNull("the modal was not made anew", idleUntil(() -> walk.top() != before ? Boolean.TRUE : null));
            walk.shows(codeSent, "+7\u00A0999\u00A0000-00-01");
        } finally {
            backend.stop();
        }
    }

    /** What the user reads off the recovery's captcha picture: the text that the stand-in derives from its id. */
    private static String captchaText(UserWalk walk) throws Exception {
        Field captchaId = PasswordRecoveryCreateProcessViewModel.class.getDeclaredField("currentCaptchaId");
        captchaId.setAccessible(true);
        return PasswordRecoveryUCTest.shownCaptchaText(() -> {
            PasswordRecoveryCreateProcessFragmentV2 page = (PasswordRecoveryCreateProcessFragmentV2) UserWalk.find(
                    ((FragmentActivity) walk.screen).getSupportFragmentManager(), PasswordRecoveryCreateProcessFragmentV2.class);
            try {
                return page == null ? null : (String) captchaId.get(page.getViewModel());
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }
}
