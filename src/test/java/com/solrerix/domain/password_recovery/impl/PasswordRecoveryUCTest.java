package com.solrerix.domain.password_recovery.impl;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.provided;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.solrerix.app.AppStartTest.startBackend;


import backendstub.BackendStub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldalor.captcha.api.domain.Captcha;
import com.meldalor.core.api.data.FallibleInstance;
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess;
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.solrerix.app.AppStartTest;
import com.solrerix.core.common.data.FResult;
import com.solrerix.core.common.data.IError;
import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState;
import com.solrerix.domain.password_recovery.model.PasswordRecoveryType;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.function.Supplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Password recovery as its screens run it (the use cases of the recovery view models): a captcha,
 * the process for the client's phone, the code sent there, a new password; then the client signs in
 * with it, and no longer with the old one. A wrong captcha and a wrong code are turned away.
 */
@RunWith(AppStartTest.HostRunner.class)
public class PasswordRecoveryUCTest {

    /** A suspending call of the app's Kotlin code, made with the continuation that it is handed. */
    @SuppressWarnings("rawtypes")
    private interface Suspended {
        Object call(kotlin.coroutines.Continuation continuation);
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(Suspended call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.call(continuation));
    }

    /** What the user reads off the captcha picture that a recovery page shows, once it shows one (shownId: its id, else null or empty). */
    public static String shownCaptchaText(Supplier<String> shownId) throws Exception {
        String id = idleUntil(() -> {
            String shown = shownId.get();
            return shown == null || shown.isEmpty() ? null : shown;
        });
        assertNotNull("no captcha", id);
        return captchaText(id);
    }

    /** What the client reads off the captcha image: the text that the stand-in's data derive from its id. */
    public static String captchaText(String id) throws Exception {
        Path data = Paths.get("stubs/backendstub/data/accounts.json");
        JsonObject rules = JsonParser.parseString(Files.readString(data)).getAsJsonObject().getAsJsonObject("restorePassword");
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                (rules.get("captchaKey").getAsString() + ":" + id).getBytes(StandardCharsets.UTF_8));
        return new BigInteger(HexFormat.of().formatHex(digest), 16).toString().substring(0, rules.get("captchaLength").getAsInt());
    }

    @Test(timeout = 120_000)
    public void theClientSetsANewPasswordWithTheCodeAndSignsInWithIt() throws Exception {
        BackendStub backend = startBackend();
        try {
            PasswordRecoveryGetCaptchaUC captcha = provided(PasswordRecoveryGetCaptchaUC.class);
            PasswordRecoveryCreateProcessWithCaptchaUC create = provided(PasswordRecoveryCreateProcessWithCaptchaUC.class);
            PasswordRecoverySendCodeUC sendCode = provided(PasswordRecoverySendCodeUC.class);
            PasswordRecoverySetPasswordUC setPassword = provided(PasswordRecoverySetPasswordUC.class);

            Captcha first = ((FResult.Success<Captcha>) await(captcha::invoke)).getData();
            String wrongText = "x" + captchaText(first.getId());
            FResult<?> wrongCaptcha = await(c -> create.invoke(PasswordRecoveryType.PHONE, "79990000002", first.getId(), wrongText, c));
            assertEquals(Integer.valueOf(19), ((IError.ServerResponseError) ((FResult.Error<?>) wrongCaptcha).getData()).getErrorCode());

            Captcha second = ((FResult.Success<Captcha>) await(captcha::invoke)).getData();
            assertNotNull(second.getImage());
            String text = captchaText(second.getId());
            PasswordRecoveryProcessState.WaitForSmsCode waiting = (PasswordRecoveryProcessState.WaitForSmsCode)
                    ((FResult.Success<?>) await(c -> create.invoke(PasswordRecoveryType.PHONE, "79990000002", second.getId(), text, c)))
                    .getData();
            assertEquals(4, waiting.getCodeLength());
            assertEquals(3, waiting.getCheckCodeRemainingAttempts());

            PasswordRecoveryProcessState.WaitForSmsCode wrongCode = (PasswordRecoveryProcessState.WaitForSmsCode)
                    ((FResult.Success<?>) await(c -> sendCode.invoke("1111", c))).getData();
            assertEquals(2, wrongCode.getCheckCodeRemainingAttempts());
            assertTrue(((FResult.Success<?>) await(c -> sendCode.invoke("8642", c))).getData()
                    instanceof PasswordRecoveryProcessState.WaitForPassword);

            assertTrue(((FResult.Success<?>) await(c -> setPassword.invoke("recovered2pass", c))).getData()
                    instanceof PasswordRecoveryProcessState.Completed);

            CreateAuthProcessUC login = provided(CreateAuthProcessUC.class);
            AuthProcess old = ((FallibleInstance.Success<AuthProcess>) login.invoke("79990000002", "demo-pass-2".toCharArray(),
                    LoginMethod.PHONE).blockingGet()).getInstance();
            assertTrue(old instanceof AuthProcess.Rejected);
            AuthProcess.Completed signedIn = (AuthProcess.Completed) ((FallibleInstance.Success<AuthProcess>) login.invoke(
                    "79990000002", "recovered2pass".toCharArray(), LoginMethod.PHONE).blockingGet()).getInstance();
            assertEquals(1000002L, signedIn.getClientID());
        } finally {
            backend.stop();
        }
    }
}
