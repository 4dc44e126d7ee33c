package com.meldalor.process.web.ui.viewmodel;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.mainScreen;
import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.lifecycle.SavedStateHandle;

import backendstub.BackendStub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.core.ui.view.activity.BaseMainActivity;
import com.meldalor.ident.commons.domain.IdentProcessUrlUC;
import com.meldalor.process.web.ui.data.ProcessWebPayload;
import com.meldalor.restrictions.api.fon.domain.controller.IIdentStatusAgent;
import com.meldalor.restrictions.api.fon.domain.data.IdentStatusBundle;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Identification: the drawer's "complete verification" opens the content's identification page
 * (verificationFrameLink) for the signed-in client; the page identifies the client on the server
 * (cps/superIdent, a passport and the SMS code) and the app takes the client's new status, which
 * the drawer's identification row names. A registration left on its page resumes its own process,
 * which the identification page is not given. The page gets the camera and the microphone that it
 * asks for; a page of another site gets nothing.
 */
@RunWith(AppStartTest.HostRunner.class)
public class IdentificationWebTest {

    private static Uri pageOf(ProcessWebPayload.Process process, String url) throws Exception {
        ProcessWebViewModel screen = provided(ProcessWebViewModel.class, new SavedStateHandle(
                Collections.singletonMap("payload", new ProcessWebPayload(url, process))));
        return Uri.parse(idleUntil(() -> screen.getProcessUrl().getValue()));
    }

    /** What the identification page sends to the server, with the session that the app handed it. */
    private static JsonObject post(BackendStub backend, String command, JsonObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + backend.hostAndPort()
                + "/cps/superIdent/" + command).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    /** What the screen grants a page of the given origin that asks for the resources, as the WebView asks it (nothing when denied). */
    private static List<String> granted(WebChromeClient screen, String origin, String... resources) {
        List<String> granted = new ArrayList<>();
        screen.onPermissionRequest(new PermissionRequest() {
            @Override public Uri getOrigin() { return Uri.parse(origin); }
            @Override public String[] getResources() { return resources; }
            @Override public void grant(String[] given) { granted.addAll(Arrays.asList(given)); }
            @Override public void deny() { }
        });
        return granted;
    }

    @Test(timeout = 120_000)
    public void thePageIdentifiesTheClientAndARegistrationResumesItsOwnProcess() throws Exception {
        BackendStub backend = startBackend();
        try {
            provided(CreateAuthProcessUC.class).invoke("79990000002", "demo-pass-2".toCharArray(), LoginMethod.PHONE).blockingGet();
            mainScreen();
            ISessionController session = provided(ISessionController.class);
            AtomicReference<String> status = new AtomicReference<>();
            provided(IIdentStatusAgent.class).getRxVerificationStatusBundle().subscribe(bundle -> {
                IdentStatusBundle shown = bundle.toNullable();
                status.set(shown == null || shown.getDescription() == null ? null
                        : shown.getDescription().getName().get(RuntimeEnvironment.getApplication()));
            });
            assertNotNull(idleUntil(() -> "Not identified".equals(status.get()) ? true : null));
            String site = "http://" + backend.hostAndPort();
            IdentProcessUrlUC identProcessUrl = provided(IdentProcessUrlUC.class);
            String identUrl = idleUntil(identProcessUrl::getIdentProcessUrl);
            assertEquals(site + "/identification", identUrl);

            ProcessWebViewModel ident = provided(ProcessWebViewModel.class, new SavedStateHandle(
                    Collections.singletonMap("payload", new ProcessWebPayload(identUrl, ProcessWebPayload.Process.Ident.INSTANCE))));
            Uri page = Uri.parse(idleUntil(() -> ident.getProcessUrl().getValue()));
            assertEquals("verification", page.getQueryParameter("type"));
            assertEquals("1000002", page.getQueryParameter("clientId"));

            JsonObject form = new JsonObject();
            form.addProperty("fsid", page.getQueryParameter("fsid"));
            form.addProperty("clientId", page.getQueryParameter("clientId"));
            form.addProperty("lastName", "Petrova");
            form.addProperty("firstName", "Anna");
            form.addProperty("birthDate", "1990-04-12");
            form.addProperty("docNumber", "4510 123456");
            JsonObject started = post(backend, "createProcess", form);
            String processId = started.get("processId").getAsString();
            ident.notifyOnProcessStateChanged("verification", "superIdent", processId, started.get("processState").getAsString());
            JsonObject code = new JsonObject();
            code.add("fsid", form.get("fsid"));
            code.add("clientId", form.get("clientId"));
            code.addProperty("processId", processId);
            // The code that the stand-in sends (stubs/backendstub/data/accounts.json "changeContact").
            code.addProperty("smsCode", "2468");
            assertEquals("completed", post(backend, "sendSMSCode", code).get("processState").getAsString());
            ident.notifyOnProcessStateChanged("verification", "superIdent", processId, "completed");
            assertNotNull(idleUntil(() -> session.getWatcher().getSessionInfo() != null
                    && "full".equals(session.getWatcher().getSessionInfo().getIdentLevel()) ? true : null));
            assertNotNull(idleUntil(() -> "Full identification".equals(status.get()) ? true : null));

            // A registration page that reported its process before being left.
            ProcessWebViewModel signUp = provided(ProcessWebViewModel.class, new SavedStateHandle(Collections.singletonMap(
                    "payload", new ProcessWebPayload(site + "/registration", new ProcessWebPayload.Process.SignUp(null)))));
            signUp.notifyOnProcessStateChanged("registration", "superRegistration", "reg-42", "waitForSmsCode");
            assertEquals("reg-42", pageOf(new ProcessWebPayload.Process.SignUp(null), site + "/registration")
                    .getQueryParameter("processId"));
            assertNull(pageOf(ProcessWebPayload.Process.Ident.INSTANCE, identUrl).getQueryParameter("processId"));
        } finally {
            backend.stop();
        }
    }

    @Test(timeout = 120_000)
    public void theIdentificationPageGetsTheCameraAndTheMicrophoneAndAPageOfAnotherSiteNothing() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk walk = UserWalk.signedIn();
            String site = "http://" + backend.hostAndPort();
            ((BaseMainActivity<?>) walk.screen).getRouter().openScreen(
                    new ProcessWebPayload(site + "/identification", ProcessWebPayload.Process.Ident.INSTANCE), config -> config);
            int webId = walk.screen.getResources().getIdentifier("web_view", "id", walk.screen.getPackageName());
            WebView page = idleUntil(() -> walk.top().<WebView>findViewById(webId));
            assertNotNull(page);
            String[] media = {PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE};

            assertEquals(Arrays.asList(media), granted(page.getWebChromeClient(), site + "/", media));
            assertEquals(Collections.emptyList(), granted(page.getWebChromeClient(), "https://example.org/", media));
            assertEquals(Collections.emptyList(), granted(page.getWebChromeClient(), site + "/", PermissionRequest.RESOURCE_MIDI_SYSEX));
        } finally {
            backend.stop();
        }
    }
}
