package com.meldalor.core.session.impl.fon.domain.usecase.auth;

import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backendstub.BackendStub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldalor.captcha.api.domain.Captcha;
import com.meldalor.core.api.data.FallibleInstance;
import com.meldalor.core.session.api.domain.data.authprocess.AuthMethod;
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess;
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.impl.fon.domain.usecase.FetchCaptchaUC;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HexFormat;

import io.reactivex.Single;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Sign-in beyond the password, as the sign-in screens step through it (stubs/backendstub/data/accounts.json
 * "signIn"): an account with a second factor gets its code at the method chosen, a wrong code costs a try;
 * an account behind on the rules accepts them; after three wrong passwords a captcha comes first (a wrong text
 * keeps its picture, which the app still shows, for the next try).
 */
@RunWith(AppStartTest.HostRunner.class)
public class SignInStepsTest {

    private static AuthProcess step(Single<FallibleInstance<AuthProcess>> call) throws InterruptedException {
        FallibleInstance<AuthProcess> result = UserWalk.await(call);
        assertTrue(result.toString(), result instanceof FallibleInstance.Success);
        return ((FallibleInstance.Success<AuthProcess>) result).getInstance();
    }

    /** What the client reads off the captcha image: the text that the stand-in's data derive from its id. */
    private static String captchaText(String id) throws Exception {
        JsonObject rules = JsonParser.parseString(Files.readString(Paths.get("stubs/backendstub/data/accounts.json")))
                .getAsJsonObject().getAsJsonObject("restorePassword");
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                (rules.get("captchaKey").getAsString() + ":" + id).getBytes(StandardCharsets.UTF_8));
        return new BigInteger(HexFormat.of().formatHex(digest), 16).toString().substring(0, rules.get("captchaLength").getAsInt());
    }

    @Test(timeout = 120_000)
    public void theSecondFactorTheRulesAndTheCaptchaEachLeadOnToTheSignIn() throws Exception {
        BackendStub backend = startBackend();
        try {
            CreateAuthProcessUC signIn = provided(CreateAuthProcessUC.class);

            AuthProcess factor = step(signIn.invoke("79990000010", "demo-pass-3".toCharArray(), LoginMethod.PHONE));
            assertTrue(factor.toString(), factor instanceof AuthProcess.Waiting2FAMethod);
            AuthProcess.Waiting2FACode code = (AuthProcess.Waiting2FACode) step(provided(Set2FAMethodUC.class).invoke(AuthMethod.PHONE));
            Check2FACodeUC check = provided(Check2FACodeUC.class);
            assertTrue(UserWalk.await(check.invoke("0000")) instanceof FallibleInstance.Error);
            assertEquals(1000003L, ((AuthProcess.Completed) step(check.invoke("1357"))).getClientID());

            assertTrue(step(signIn.invoke("79990000011", "demo-pass-4".toCharArray(), LoginMethod.PHONE)) instanceof AuthProcess.WaitingAcceptRules);
            assertEquals(1000004L, ((AuthProcess.Completed) step(provided(AcceptRulesUC.class).invoke())).getClientID());

            for (int i = 0; i < 3; i++) {
                assertTrue(step(signIn.invoke("79990000002", "nope".toCharArray(), LoginMethod.PHONE)) instanceof AuthProcess.Rejected);
            }
            assertTrue(step(signIn.invoke("79990000002", "demo-pass-2".toCharArray(), LoginMethod.PHONE)) instanceof AuthProcess.WaitingCaptcha);
            Captcha captcha = ((FallibleInstance.Success<Captcha>) UserWalk.await(provided(FetchCaptchaUC.class).invoke())).getInstance();
            CheckCaptchaUC checkCaptcha = provided(CheckCaptchaUC.class);
            assertTrue(UserWalk.await(checkCaptcha.invoke(captcha.getId(), "0")) instanceof FallibleInstance.Error);
            assertEquals(1000002L, ((AuthProcess.Completed) step(checkCaptcha.invoke(captcha.getId(), captchaText(captcha.getId())))).getClientID());
        } finally {
            backend.stop();
        }
    }
}
