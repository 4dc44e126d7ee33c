package com.meldalor.process.web.ui.viewmodel;

import static com.solrerix.app.AppStartTest.provided;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.solrerix.app.AppStartTest.startBackend;

import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;

import backendstub.BackendStub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldalor.core.commons.data.ErrorData;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.process.web.ui.data.ProcessWebPayload;
import com.meldalor.process.web.ui.event.ProcessRedirectEvent;
import com.meldalor.process.web.ui.vo.ErrorWithRedirect;
import com.solrerix.app.AppStartTest;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Registration: the sign-up web page registers the client on the server (cps/superRegistration) and
 * tells the app through its bridge; the app takes over the new client's session, or, when the page
 * hands over none, signs the client in with the password that the page passed on. A client id that
 * is no number is reported as the screen's error, which leads on to the site's login page.
 */
@RunWith(AppStartTest.HostRunner.class)
public class ProcessWebViewModelTest {

    private static <T> T next(LiveData<T> data, Object before) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (data.getValue() != null && data.getValue() != before) return data.getValue();
        }
        throw new AssertionError("nothing posted");
    }

    /** What the registration page does on the server: creates the process, then sends the SMS code. */
    private static JsonObject registerOnThePage(BackendStub backend, String phone, String password) throws Exception {
        JsonObject form = new JsonObject();
        form.addProperty("name", "Petr");
        form.addProperty("phone", phone);
        form.addProperty("email", phone + "@example.com");
        form.addProperty("password", password);
        JsonObject code = new JsonObject();
        code.add("processId", post(backend, "createProcess", form).get("processId"));
        code.addProperty("smsCode", "4321");
        return post(backend, "sendSMSCode", code);
    }

    private static JsonObject post(BackendStub backend, String command, JsonObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + backend.hostAndPort()
                + "/cps/superRegistration/" + command).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    /** The page's "/account" on the site, leaving the process (not the site's login page). */
    private static void assertAccountPageOfTheSite(BackendStub backend, ProcessRedirectEvent redirect) {
        Uri url = Uri.parse(redirect.getUrl());
        assertEquals(backend.hostAndPort(), url.getAuthority());
        assertEquals(Collections.singletonList("account"), url.getPathSegments());
        assertTrue(redirect.getExitProcess());
    }

    @Test(timeout = 120_000)
    public void theNewClientIsSignedInWithThePagesSessionOrElseWithThePasswordThePagePassedOn() throws Exception {
        BackendStub backend = startBackend();
        try {
            String site = "http://" + backend.hostAndPort();
            ProcessWebViewModel signUp = provided(ProcessWebViewModel.class, new SavedStateHandle(Collections.singletonMap(
                    "payload", new ProcessWebPayload(site + "/registration", new ProcessWebPayload.Process.SignUp(null)))));
            ISessionController session = provided(ISessionController.class, new SavedStateHandle());

            JsonObject first = registerOnThePage(backend, "79990000003", "new-pass-3");
            String processId = first.get("processId").getAsString();
            String clientId = first.getAsJsonObject("account").get("id").getAsString();
            String fsid = first.getAsJsonObject("additional").get("fsid").getAsString();
            signUp.notifyOnPasswordReceived("new-pass-3".toCharArray(), processId);
            signUp.notifyOnProcessStateChanged("registration", "superRegistration", processId, "completed");
            signUp.notifyOnProcessRedirect(true, "/account", fsid, clientId, processId);
            ProcessRedirectEvent redirect = next(signUp.getRedirectEvent(), null);
            assertAccountPageOfTheSite(backend, redirect);
            assertEquals(Long.valueOf(clientId), session.getWatcher().getClientId());
            assertEquals(fsid, session.getWatcher().getFsid());

            JsonObject second = registerOnThePage(backend, "79990000004", "new-pass-4");
            String secondId = second.getAsJsonObject("account").get("id").getAsString();
            signUp.notifyOnPasswordReceived("new-pass-4".toCharArray(), second.get("processId").getAsString());
            signUp.notifyOnProcessRedirect(true, "/account", null, secondId, second.get("processId").getAsString());
            assertAccountPageOfTheSite(backend, next(signUp.getRedirectEvent(), redirect));
            assertEquals(Long.valueOf(secondId), session.getWatcher().getClientId());
            assertNotNull(session.getWatcher().getFsid());
            assertNotEquals(second.getAsJsonObject("additional").get("fsid").getAsString(), session.getWatcher().getFsid());
        } finally {
            backend.stop();
        }
    }

    /** notifyOnProcessRedirect with a blank (non-numeric) client id: nothing thrown; errorData gets the error and the login page. */
    @Test(timeout = 120_000)
    public void aClientIdThatIsNoNumberIsReportedAsTheErrorLeadingToTheLoginPage() throws Exception {
        BackendStub backend = startBackend();
        try {
            ProcessWebViewModel signUp = provided(ProcessWebViewModel.class, new SavedStateHandle(Collections.singletonMap("payload",
                    new ProcessWebPayload("http://" + backend.hostAndPort() + "/registration", new ProcessWebPayload.Process.SignUp(null)))));
            JsonObject registered = registerOnThePage(backend, "79990000005", "new-pass-5");
            signUp.notifyOnProcessRedirect(true, "/account", registered.getAsJsonObject("additional").get("fsid").getAsString(),
                    "", registered.get("processId").getAsString());
            ErrorWithRedirect error = next(signUp.getErrorData(), null);
            assertTrue(((ErrorData.Exception) error.getErrorData()).getThrowable() instanceof NumberFormatException);
            assertEquals(Collections.singletonList("login"), Uri.parse(error.getUrl()).getPathSegments());
            assertTrue(error.getExitProcess());
        } finally {
            backend.stop();
        }
    }
}
