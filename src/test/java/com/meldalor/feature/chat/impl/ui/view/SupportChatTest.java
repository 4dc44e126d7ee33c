package com.meldalor.feature.chat.impl.ui.view;

import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import backendstub.BackendStub;

import com.meldalor.core.support.api.domain.FileInfo;
import com.meldalor.core.support.api.ui.preview.PreviewFileType;
import com.meldalor.core.support.impl.fon.ui.widget.NewMessageWidget;
import com.meldalor.feature.chat.api.domain.data.ChatItemFileDeliveryStatus;
import com.meldalor.feature.chat.api.domain.data.ChatItemModel;
import com.meldalor.feature.chat.commons.domain.util.ChatRepositoryUtil;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The support chat as a signed-in client opens it from the drawer: the app has started the chat
 * (in-app chat is on), so the chat tab shows the message field, not the form asking for a name and
 * e-mail; a sent text then comes back from the chat (the Livetex SDK's stand-in) as the client's message.
 */
@RunWith(AppStartTest.HostRunner.class)
public class SupportChatTest {

    @Test(timeout = 300_000)
    public void aSignedInClientWritesToTheChatWithoutTheNameAndEmailForm() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk walk = UserWalk.signedIn();
            walk.drawer().tap(walk.string("drawer_support")).shows(walk.string("support_chat_empty_title"));
            walk.type(0, "Where is my payout?");
            // The send control, the message field's last child, can be tapped once there is a text to send.
            walk.tap(view -> view.getParent() instanceof NewMessageWidget && view.isClickable()
                    && ((ViewGroup) view.getParent()).indexOfChild(view) == ((ViewGroup) view.getParent()).getChildCount() - 1);
            walk.shows("Where is my payout?");
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aSentFileStaysDeliveredWhenTheChatIsReadBackFromItsDatabase() {
        ChatItemModel file = new ChatItemModel.UserMessage.File("m1", true, 1_000L, null, false, false,
                new FileInfo("https://example.invalid/chat/photo.jpg", "photo.jpg", PreviewFileType.IMAGE),
                ChatItemFileDeliveryStatus.DELIVERED);
        ChatItemModel back = ChatRepositoryUtil.INSTANCE.mapChatEntityToChatModel(
                ChatRepositoryUtil.INSTANCE.mapChatModelToChatEntity(Collections.singletonList(file))).get(0);
        assertEquals(ChatItemFileDeliveryStatus.DELIVERED, ((ChatItemModel.UserMessage.File) back).getDeliveryStatus());
    }
}
