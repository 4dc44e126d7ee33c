package com.meldalor.tickets.commons.domain.usecase;

import static com.solrerix.app.AppStartTest.provided;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.solrerix.app.AppStartTest.startBackend;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;

import backendstub.BackendStub;

import com.meldalor.core.api.data.FallibleInstance;
import com.meldalor.core.commons.data.ErrorData;
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.tickets.api.domain.FullTicket;
import com.meldalor.tickets.api.domain.MessageDocument;
import com.meldalor.tickets.api.domain.Ticket;
import com.meldalor.tickets.api.domain.TicketMessage;
import com.meldalor.tickets.api.domain.TicketMessageSendResult;
import com.meldalor.tickets.api.domain.TicketState;
import com.meldalor.tickets.api.domain.repository.ITicketsRepository;
import com.meldalor.tickets.commons.di.TicketMessagingUCFactory;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.BettingApplication_HiltComponents.ActivityC;
import com.solrerix.app.BettingApplication_HiltComponents.ActivityRetainedC;
import com.solrerix.app.BettingApplication_HiltComponents.SingletonC;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Writing in a support ticket: the ticket screen's messaging use case against the backend stand-in. */
@RunWith(AppStartTest.HostRunner.class)
public class TicketMessagingUCTest {

    /** The ticket's messages as "text sent/draft/deleted". */
    static List<String> messages(FullTicket ticket) {
        List<String> out = new ArrayList<>();
        for (TicketMessage message : ticket.getMessages()) {
            out.add(((TicketMessage.MessageContent.PlainText) message.getMessageContent()).getText() + " "
                    + (message.isDeleted() ? "deleted" : message.isSent() ? "sent" : "draft"));
        }
        return out;
    }

    @Test(timeout = 120_000)
    public void theClientsMessagesAreSentInTheTicketAndOneOverTheTemplatesLimitIsWithdrawn() throws Exception {
        BackendStub backend = startBackend();
        try {
            SingletonC app = (SingletonC) ((GeneratedComponentManagerHolder) RuntimeEnvironment.getApplication())
                    .generatedComponent();
            provided(app, CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE)
                    .blockingGet();
            // An open ticket of the template "depositProblem", which takes two client messages in a row.
            ITicketsRepository tickets = provided(app, ITicketsRepository.class);
            Ticket draft = ((FallibleInstance.Success<Ticket>) tickets.createTicket("depositProblem",
                    "My deposit has not arrived", "I paid 500 yesterday", Collections.emptyList(), Collections.emptyList())
                    .blockingGet()).getInstance();
            String ticketId = ((FallibleInstance.Success<Ticket>) tickets.publishTicket(draft.getId()).blockingGet())
                    .getInstance().getId();

            // The ticket screen's messaging, as its view model builds it.
            ActivityC activity = (ActivityC) ((ActivityRetainedC) app.retainedComponentBuilder().build())
                    .activityComponentBuilder().activity(new Activity()).build();
            Object viewModels = activity.getViewModelComponentBuilder().savedStateHandle(new SavedStateHandle()).build();
            TicketMessagingUC messaging = provided(viewModels, TicketMessagingUCFactory.class).create(ticketId);
            for (String text : new String[] {"  Where is my money?  ", "Any news?"}) {
                messaging.updateInputMessage(text);
                assertTrue(messaging.sendMessage().blockingGet() instanceof FallibleInstance.Success);
            }
            FullTicket ticket = ((FallibleInstance.Success<FullTicket>) tickets.getTicket(ticketId).blockingGet()).getInstance();
            assertEquals(Arrays.asList("Where is my money? sent", "Any news? sent"), messages(ticket));
            assertEquals(TicketState.OPERATOR_SIDE, ticket.getTicket().getState());

            // A third one before the operator answers: the server refuses to send it, and the
            // message that was created for it is deleted again; the text stays for a retry.
            messaging.updateInputMessage("Hello?");
            FallibleInstance<TicketMessageSendResult> refused = messaging.sendMessage().blockingGet();
            assertEquals(Integer.valueOf(31), ((ErrorData.Message) ((FallibleInstance.Error<?>) refused).getErrorData())
                    .getErrorCode());
            ticket = ((FallibleInstance.Success<FullTicket>) tickets.getTicket(ticketId).blockingGet()).getInstance();
            assertEquals(Arrays.asList("Where is my money? sent", "Any news? sent", "Hello? deleted"), messages(ticket));
            assertEquals("Hello?", messaging.getRxMessage().getValue());
        } finally {
            backend.stop();
        }
    }

    /**
     * Files go on an empty message: the ticket form's draft carries its file, which can be taken off
     * again; on the ticket screen an empty message goes only with a file.
     */
    @Test(timeout = 120_000)
    public void filesGoOnAnEmptyMessageAndAMessageWithNeitherTextNorFileIsRefused() throws Exception {
        BackendStub backend = startBackend();
        try {
            SingletonC app = (SingletonC) ((GeneratedComponentManagerHolder) RuntimeEnvironment.getApplication())
                    .generatedComponent();
            provided(app, CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE)
                    .timeout(30, TimeUnit.SECONDS).blockingGet();
            File receipt = new File(Files.createTempDirectory("ticket").toFile(), "receipt.txt");
            Files.write(receipt.toPath(), "Paid 500 at 10:42".getBytes());

            // A draft of the ticket form with the file: the file is listed on the draft's empty message.
            ITicketsRepository tickets = provided(app, ITicketsRepository.class);
            String ticketId = ((FallibleInstance.Success<Ticket>) tickets.createTicket("depositProblem",
                    "My deposit has not arrived", "", Collections.emptyList(), Collections.singletonList(receipt))
                    .timeout(30, TimeUnit.SECONDS).blockingGet()).getInstance().getId();
            FullTicket ticket = ((FallibleInstance.Success<FullTicket>) tickets.getTicket(ticketId)
                    .timeout(30, TimeUnit.SECONDS).blockingGet()).getInstance();
            assertEquals(Collections.singletonList(" draft"), messages(ticket));
            MessageDocument document = ticket.getDocuments().get(0);
            assertEquals(Arrays.asList("receipt.txt", ticket.getMessages().get(0).getId()),
                    Arrays.asList(document.getDocumentName(), document.getMessageId()));

            // Taken off again, it is gone.
            assertTrue(tickets.deleteDocument(ticketId, document.getMessageId(), document.getId())
                    .timeout(30, TimeUnit.SECONDS).blockingGet() instanceof FallibleInstance.Success);
            assertTrue(((FallibleInstance.Success<FullTicket>) tickets.getTicket(ticketId)
                    .timeout(30, TimeUnit.SECONDS).blockingGet()).getInstance().getDocuments().isEmpty());

            // Published; on the ticket screen the empty message without a file is refused (and deleted),
            // with the file picked it goes out carrying it.
            tickets.publishTicket(ticketId).timeout(30, TimeUnit.SECONDS).blockingGet();
            ActivityC activity = (ActivityC) ((ActivityRetainedC) app.retainedComponentBuilder().build())
                    .activityComponentBuilder().activity(new Activity()).build();
            Object viewModels = activity.getViewModelComponentBuilder().savedStateHandle(new SavedStateHandle()).build();
            TicketMessagingUC messaging = provided(viewModels, TicketMessagingUCFactory.class).create(ticketId);
            FallibleInstance<TicketMessageSendResult> refused = messaging.sendMessage().timeout(30, TimeUnit.SECONDS).blockingGet();
            assertEquals(Integer.valueOf(1), ((ErrorData.Message) ((FallibleInstance.Error<?>) refused).getErrorData())
                    .getErrorCode());
            messaging.addAttachments(Collections.singletonList(receipt));
            assertTrue(messaging.sendMessage().timeout(30, TimeUnit.SECONDS).blockingGet() instanceof FallibleInstance.Success);
            ticket = ((FallibleInstance.Success<FullTicket>) tickets.getTicket(ticketId)
                    .timeout(30, TimeUnit.SECONDS).blockingGet()).getInstance();
            assertEquals(Arrays.asList(" deleted", " sent"), messages(ticket));
            assertEquals(ticket.getMessages().get(1).getId(), ticket.getDocuments().get(0).getMessageId());
        } finally {
            backend.stop();
        }
    }
}
