package com.meldalor.tickets.commons.ui.delegate;

import static com.solrerix.app.AppStartTest.provided;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static com.solrerix.app.AppStartTest.startBackend;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;

import backendstub.BackendStub;

import com.meldalor.core.api.data.FallibleInstance;
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.tickets.api.domain.Ticket;
import com.meldalor.tickets.api.domain.TicketState;
import com.meldalor.tickets.api.domain.repository.ITicketsRepository;
import com.meldalor.tickets.api.ui.data.TicketTemplatesPayload;
import com.meldalor.tickets.commons.ui.vo.TemplateFieldVO;
import com.meldalor.tickets.commons.ui.vo.TicketCreatedVO;
import com.meldalor.tickets.impl.fon.ui.viewmodel.TicketTemplateItemsViewModel;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.BettingApplication_HiltComponents.ActivityC;
import com.solrerix.app.BettingApplication_HiltComponents.ActivityRetainedC;
import com.solrerix.app.BettingApplication_HiltComponents.SingletonC;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Opening a support ticket from the ticket form (its view model), against the backend stand-in. */
@RunWith(AppStartTest.HostRunner.class)
public class TicketTemplatesVMDelegateTest {

    static <T> T await(LiveData<T> data) throws InterruptedException {
        for (int i = 0; i < 1000 && data.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return data.getValue();
    }

    /** The captions of the template fields that the form shows, once it shows some. */
    static List<String> fieldCaptions(TicketTemplateItemsViewModel form) throws InterruptedException {
        List<String> captions = new ArrayList<>();
        for (int i = 0; i < 1000 && captions.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Object item : form.getTemplateItems().getValue()) {
                if (item instanceof TemplateFieldVO) captions.add(((TemplateFieldVO) item).getCaption());
            }
            Thread.sleep(20);
        }
        return captions;
    }

    @Test(timeout = 120_000)
    public void theClientOpensATicketOfTheChosenTemplateAndItIsInProgress() throws Exception {
        BackendStub backend = startBackend();
        try {
            SingletonC app = (SingletonC) ((GeneratedComponentManagerHolder) RuntimeEnvironment.getApplication())
                    .generatedComponent();
            provided(app, CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE)
                    .blockingGet();

            // The form opened on the template "My deposit has not arrived" (stubs/backendstub/data/content.json).
            ActivityC activity = (ActivityC) ((ActivityRetainedC) app.retainedComponentBuilder().build())
                    .activityComponentBuilder().activity(new Activity()).build();
            Object viewModels = activity.getViewModelComponentBuilder().savedStateHandle(new SavedStateHandle(
                    Collections.singletonMap("payload", TicketTemplatesPayload.Companion.forThemeById(false, "t-deposit"))))
                    .build();
            TicketTemplateItemsViewModel form = provided(viewModels, TicketTemplateItemsViewModel.class);
            form.requestData();
            // The form shows the template's fields.
            assertEquals(Collections.singletonList("Bank"), fieldCaptions(form));
            form.notifyOnDescriptionTextChange("I paid 500 yesterday");
            form.submitTicket();
            TicketCreatedVO created = await(form.getTicketCreatedEvent());
            assertNotNull("ticket not created: " + form.getError().getValue(), created);

            List<Ticket> tickets = ((FallibleInstance.Success<List<Ticket>>) provided(app, ITicketsRepository.class)
                    .getTickets(true).blockingGet()).getInstance();
            assertEquals(1, tickets.size());
            Ticket ticket = tickets.get(0);
            assertEquals(created.getTicketId(), ticket.getId());
            assertEquals("t-deposit", ticket.getTemplateId());
            assertEquals("My deposit has not arrived", ticket.getCaption());
            assertEquals("Payments", ticket.getParentCaption());
            assertEquals("I paid 500 yesterday", ticket.getDescription());
            assertEquals(TicketState.IN_PROGRESS, ticket.getState());
        } finally {
            backend.stop();
        }
    }
}
