package com.solrerix.ui.about.impl;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.mainScreen;
import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import backendstub.BackendStub;

import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.feature.feedback.api.ui.FeedbackPayload;
import com.meldalor.feature.feedback.commons.vo.FeedbackSendingResultVO;
import com.meldalor.feature.feedback.impl.fon.viewmodel.FeedbackViewModel;
import com.solrerix.app.AppStartTest;
import com.solrerix.ui.about.api.AboutPayloadV2;
import com.solrerix.ui.about.widget.AboutItemVO;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The drawer's pages about the operator: "About" lists the content's about links (Content.AboutLink)
 * on the site, and feedback, with the client's e-mail filled in, reaches the server.
 */
@RunWith(AppStartTest.HostRunner.class)
public class ProfilePagesTest {

    @Test(timeout = 120_000)
    public void aboutListsTheSitesPagesAndFeedbackIsSentWithTheClientsEmail() throws Exception {
        BackendStub backend = startBackend();
        try {
            Context context = RuntimeEnvironment.getApplication();
            AboutViewModel about = provided(AboutViewModel.class,
                    new SavedStateHandle(Collections.singletonMap("payload", new AboutPayloadV2())));
            List<AboutItemVO> links = idleUntil(() -> about.getItems().getValue().isEmpty() ? null
                    : about.getItems().getValue().stream().map(AboutItemVO.class::cast).collect(Collectors.toList()));
            assertNotNull(links);
            assertEquals("Rules", links.get(0).getTitle().get(context));
            assertEquals("http://" + backend.hostAndPort() + "/rules?webview=true&lang=en&sysId=4&theme=light", links.get(0).getUrl());
            assertEquals(3, links.size());

            provided(CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE).blockingGet();
            mainScreen();
            FeedbackViewModel feedback = provided(FeedbackViewModel.class,
                    new SavedStateHandle(Collections.singletonMap("payload", new FeedbackPayload())));
            String email = idleUntil(() -> feedback.getEmail().getValue());
            assertEquals("demo1@example.com", email);
            feedback.sendFeedback("The line loads slowly in the evening.", email);
            assertNotNull(idleUntil(() -> feedback.getFeedbackSendResult().getValue()));
            assertEquals(FeedbackSendingResultVO.Success.INSTANCE, feedback.getFeedbackSendResult().getValue());
        } finally {
            backend.stop();
        }
    }
}
