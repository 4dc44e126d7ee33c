package ru.eltebex.chat_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.eltebex.chat_sdk.domain.IEltebexChat;
import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration;
import ru.eltebex.chat_sdk.entity.EltebexMessage;
import ru.eltebex.chat_sdk.entity.EltebexMessageClientText;
import ru.eltebex.chat_sdk.entity.EltebexMessageOwner;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EltebexChatSdkTest {

    @Test
    public void aTextSentWhileTheServerCannotBeReachedStaysInTheChatAsNotSent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Port 9 (discard) has no listener here, so every request and the socket are refused.
        EltebexChatConfiguration configuration = new EltebexChatConfiguration(
                "ws://127.0.0.1:9/chat", "http://127.0.0.1:9/api", "1", "2",
                null, null, "Client", null, null, Collections.<Long, String>emptyMap());
        assertTrue(configuration.validate().isAllValid());

        EltebexChatSdk.setConfiguration(configuration);
        IEltebexChat chat = EltebexChatSdk.init(context);
        assertEquals(chat, EltebexChatSdk.getInstance());
        chat.send("hello");

        EltebexMessageClientText sent = null;
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            sent = findText(chat, "hello");
            if (sent != null && sent.getStatus() == EltebexMessageOwner.Client.Status.SEND_FAILED) {
                break;
            }
            Thread.sleep(20);
        }
        assertNotNull(sent);
        assertEquals(EltebexMessageOwner.Client.Status.SEND_FAILED, sent.getStatus());
        assertTrue("a message not yet known to the server has a local (negative) id", sent.getId() < 0);

        EltebexChatSdk.release(true);
        assertNull(EltebexChatSdk.getInstance());
    }

    private static EltebexMessageClientText findText(IEltebexChat chat, String text) {
        for (EltebexMessage message : chat.getModel().getMessages()) {
            if (message instanceof EltebexMessageClientText
                    && text.equals(((EltebexMessageClientText) message).getText())) {
                return (EltebexMessageClientText) message;
            }
        }
        return null;
    }
}
