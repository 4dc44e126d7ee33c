package com.meldalor.tickets.commons.ui.delegate;

import static com.solrerix.app.AppStartTest.provided;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.solrerix.app.AppStartTest.startBackend;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import backendstub.BackendStub;

import com.gojuno.koptional.Optional;
import com.meldalor.core.api.data.FallibleInstance;
import com.meldalor.core.commons.payload.TicketPayload;
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.core.support.api.ui.vo.ChatNewMessagesState;
import com.meldalor.tickets.api.domain.Ticket;
import com.meldalor.tickets.api.domain.TicketMessage;
import com.meldalor.tickets.api.domain.TicketState;
import com.meldalor.tickets.api.domain.repository.ITicketsRepository;
import com.meldalor.tickets.commons.ui.vo.TicketHeaderVO;
import com.meldalor.tickets.commons.ui.vo.TicketToolbarStateVO;
import com.meldalor.tickets.impl.fon.ui.viewmodel.TicketViewModel;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.BettingApplication_HiltComponents.ActivityC;
import com.solrerix.app.BettingApplication_HiltComponents.ActivityRetainedC;
import com.solrerix.app.BettingApplication_HiltComponents.SingletonC;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The ticket screen (its view model): a ticket that waits for the operator, closed by the client. */
@RunWith(AppStartTest.HostRunner.class)
public class TicketVMDelegateTest {

    static TicketState toolbarState(TicketViewModel screen, TicketState expected) throws InterruptedException {
        TicketState state = null;
        for (int i = 0; i < 500 && state != expected; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Optional<TicketToolbarStateVO> toolbar = screen.getToolbarState().getValue();
            state = toolbar == null || toolbar.toNullable() == null ? null : toolbar.toNullable().getState();
            Thread.sleep(20);
        }
        return state;
    }

    /** The state of the screen's message input, once it is of that kind. */
    static ChatNewMessagesState input(TicketViewModel screen, Class<?> expected) throws InterruptedException {
        for (int i = 0; i < 250 && (screen.getNewMessageState().getValue() == null
                || !expected.isInstance(screen.getNewMessageState().getValue().getState())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return screen.getNewMessageState().getValue().getState();
    }

    @Test(timeout = 120_000)
    public void theClientClosesATicketThatWaitsForTheOperatorAndCanNoLongerWriteInIt() throws Exception {
        BackendStub backend = startBackend();
        try {
            SingletonC app = (SingletonC) ((GeneratedComponentManagerHolder) RuntimeEnvironment.getApplication())
                    .generatedComponent();
            provided(app, CreateAuthProcessUC.class)
                    .invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE).blockingGet();
            ITicketsRepository tickets = provided(app, ITicketsRepository.class);
            Ticket draft = ((FallibleInstance.Success<Ticket>) tickets.createTicket("withdrawalProblem",
                    "My withdrawal is late", "Since Monday", Collections.emptyList(), Collections.emptyList())
                    .blockingGet()).getInstance();
            tickets.publishTicket(draft.getId()).blockingGet();
            // The client has written, so the ticket waits for the operator.
            String message = ((FallibleInstance.Success<TicketMessage>) tickets.createMessage(draft.getId(), "Any news?")
                    .blockingGet()).getInstance().getId();
            tickets.sendMessage(draft.getId(), message).blockingGet();

            ActivityC activity = (ActivityC) ((ActivityRetainedC) app.retainedComponentBuilder().build())
                    .activityComponentBuilder().activity(new Activity()).build();
            Object viewModels = activity.getViewModelComponentBuilder().savedStateHandle(new SavedStateHandle(
                    Collections.singletonMap("payload", new TicketPayload(draft.getId(), false)))).build();
            TicketViewModel screen = provided(viewModels, TicketViewModel.class);
            assertEquals(TicketState.OPERATOR_SIDE, toolbarState(screen, TicketState.OPERATOR_SIDE));
            TicketHeaderVO header = null;
            for (Object item : screen.getContent().getValue().getItems()) if (item instanceof TicketHeaderVO) header = (TicketHeaderVO) item;
            assertTrue(header.getTicketCanBeClosed());
            ChatNewMessagesState open = input(screen, ChatNewMessagesState.Visible.class);
            assertTrue(String.valueOf(open), open instanceof ChatNewMessagesState.Visible);

            screen.closeTicket();
            assertEquals(TicketState.CLOSED, toolbarState(screen, TicketState.CLOSED));
            assertNotNull(screen.getTicketClosedEvent().getValue());
            assertEquals(ChatNewMessagesState.Hidden.INSTANCE, input(screen, ChatNewMessagesState.Hidden.class));
        } finally {
            backend.stop();
        }
    }
}
