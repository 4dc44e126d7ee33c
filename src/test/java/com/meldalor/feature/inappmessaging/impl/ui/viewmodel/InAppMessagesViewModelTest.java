package com.meldalor.feature.inappmessaging.impl.ui.viewmodel;

import static com.solrerix.app.AppStartTest.provided;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static com.solrerix.app.AppStartTest.startBackend;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import backendstub.BackendStub;

import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.feature.inappmessaging.impl.ui.widget.InAppMessageVO;
import com.meldalor.feature.inappmessaging.impl.ui.widget.InAppRewardingMessageVO;
import com.meldalor.inappmessaging.api.ui.data.InAppMessagesPayload;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.BettingApplication_HiltComponents.ActivityC;
import com.solrerix.app.BettingApplication_HiltComponents.ActivityRetainedC;
import com.solrerix.app.BettingApplication_HiltComponents.SingletonC;
import com.solrerix.ui.core.common.vo.StringVO;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The in-app messages screen: the client's messages from the backend stand-in, and reading them all. */
@RunWith(AppStartTest.HostRunner.class)
public class InAppMessagesViewModelTest {

    /** The messages that the screen lists, as "id read|unread: title | text | button", once it lists them as expected. */
    static List<String> shown(InAppMessagesViewModel screen, String firstExpected) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 1000 && (shown.isEmpty() || !shown.get(0).equals(firstExpected)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shown.clear();
            if (screen.getItems().getValue() != null) {
                for (Object item : screen.getItems().getValue()) {
                    if (item instanceof InAppMessageVO) {
                        InAppMessageVO message = (InAppMessageVO) item;
                        shown.add(message.getId() + " " + (message.isRead() ? "read" : "unread") + ": " + text(message.getTitle())
                                + " | " + text(message.getFullText()) + " | " + text(message.getButtonCaption()));
                    } else if (item instanceof InAppRewardingMessageVO) {
                        InAppRewardingMessageVO message = (InAppRewardingMessageVO) item;
                        shown.add(message.getId() + " " + (message.isRead() ? "read" : "unread") + ": " + text(message.getTitle())
                                + " | " + text(message.getFullText()) + " | " + text(message.getButtonCaption()));
                    }
                }
            }
            Thread.sleep(20);
        }
        return shown;
    }

    private static String text(Object vo) {
        return vo == null ? "-" : ((StringVO.Plain) vo).getText();
    }

    @Test(timeout = 120_000)
    public void theClientsMessagesAreListedUnreadFirstAndReadingThemAllMarksThemOnTheServer() throws Exception {
        BackendStub backend = startBackend();
        try {
            SingletonC app = (SingletonC) ((GeneratedComponentManagerHolder) RuntimeEnvironment.getApplication())
                    .generatedComponent();
            provided(app, CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE)
                    .blockingGet();
            ActivityC activity = (ActivityC) ((ActivityRetainedC) app.retainedComponentBuilder().build())
                    .activityComponentBuilder().activity(new Activity()).build();
            Object viewModels = activity.getViewModelComponentBuilder().savedStateHandle(new SavedStateHandle(
                    Collections.singletonMap("payload", new InAppMessagesPayload()))).build();
            InAppMessagesViewModel screen = provided(viewModels, InAppMessagesViewModel.class);

            // stubs/backendstub/data/content.json: the withdrawn offer is removed; unread first, then the newest.
            String prize = "9004 unread: A prize for you | Use it on any match. | To my freebets";
            String welcome = "9001 unread: Welcome | Thanks for joining us. | Make a deposit";
            String won = "9002 read: Your bet won | Bet 123 won 500. | -";
            assertEquals(Arrays.asList(prize, welcome, won), shown(screen, prize));

            screen.markAllMessagesAsRead();
            assertEquals(Arrays.asList(won, prize.replace("unread", "read"), welcome.replace("unread", "read")),
                    shown(screen, won));
            // The server took the mark: nothing is left to send again.
            Context context = RuntimeEnvironment.getApplication();
            for (int i = 0; i < 1500 && context.getSharedPreferences("inapp_messaging", Context.MODE_PRIVATE)
                    .contains("pending_read_message_ids"); i++) {
                Thread.sleep(20);
            }
            assertFalse(context.getSharedPreferences("inapp_messaging", Context.MODE_PRIVATE).contains("pending_read_message_ids"));
        } finally {
            backend.stop();
        }
    }
}
