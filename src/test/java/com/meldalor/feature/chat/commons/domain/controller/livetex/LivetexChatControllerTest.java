package com.meldalor.feature.chat.commons.domain.controller.livetex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static com.solrerix.app.AppStartTest.startBackend;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import backendstub.BackendStub;

import com.meldalor.core.support.api.domain.FileUploadState;
import com.meldalor.feature.chat.api.domain.controller.IChatController;
import com.meldalor.feature.chat.api.domain.data.ChatInitializationState;
import com.meldalor.feature.chat.api.domain.data.ChatItemModel;
import com.meldalor.feature.chat.api.domain.data.ChatMessageRequest;
import com.meldalor.feature.chat.api.domain.exception.ChatNotInitializedException;
import com.solrerix.app.AppStartTest;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The support chat as the app wires it for its Russian variant (Livetex): nothing can be sent before
 * the chat has connected; a sent text then stands in the chat as the client's message.
 */
@RunWith(AppStartTest.HostRunner.class)
public class LivetexChatControllerTest {

    static <T> T singleton(Class<T> type) throws Exception {
        Object component = ((GeneratedComponentManagerHolder) RuntimeEnvironment.getApplication()).generatedComponent();
        for (Field field : component.getClass().getDeclaredFields()) {
            if (field.getType() == Provider.class && ((ParameterizedType) field.getGenericType())
                    .getActualTypeArguments()[0] == type) {
                field.setAccessible(true);
                return type.cast(((Provider<?>) field.get(component)).get());
            }
        }
        throw new AssertionError("no provider of " + type);
    }

    private static List<String> texts(IChatController chat) {
        List<String> out = new ArrayList<>();
        for (ChatItemModel item : chat.getRxMessages().subscribeOn(Schedulers.io()).blockingFirst()) {
            if (item instanceof ChatItemModel.UserMessage.Message) {
                ChatItemModel.UserMessage.Message message = (ChatItemModel.UserMessage.Message) item;
                out.add((message.isVisitor() ? "client: " : "operator: ") + message.getMessage());
            }
        }
        return out;
    }

    @Test(timeout = 120_000)
    public void aTextCanBeSentOnlyOnceTheChatHasConnectedAndThenStandsAsTheClientsMessage() throws Exception {
        // The app's config (its chat settings), as the start stores it.
        BackendStub backend = startBackend();
        backend.stop();
        IChatController chat = singleton(IChatController.class);
        ChatMessageRequest<Object> request = new ChatMessageRequest<>("Where is my payout?", Collections.emptyList(), null);
        try {
            chat.sendMessage(request);
            fail("sent before the chat connected");
        } catch (ChatNotInitializedException expected) {
        }

        chat.initialize(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        long end = System.currentTimeMillis() + 30_000;
        while (!(chat.getChatInitializationState() instanceof ChatInitializationState.Initialized)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(String.valueOf(chat.getChatInitializationState()),
                chat.getChatInitializationState() instanceof ChatInitializationState.Initialized);

        chat.sendMessage(request).blockingAwait();
        List<String> texts = texts(chat);
        while (texts.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            texts = texts(chat);
        }
        assertEquals(Collections.singletonList("client: Where is my payout?"), texts);

        // A file whose name must be cleaned is copied before its upload; one that can't be copied
        // ends as failed, not uploaded empty.
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "payslip?.pdf");
        FileUploadState last = chat.uploadFile(missing).blockingLast();
        assertTrue(String.valueOf(last), last instanceof FileUploadState.Error);
    }
}
