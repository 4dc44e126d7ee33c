package com.meldalor.payments.impl.fon.ui.view;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import backendstub.BackendStub;

import com.meldalor.core.api.data.FallibleInstance;
import com.meldalor.withdrawaltickets.impl.fon.domain.WithdrawalTicketsRepository;
import com.meldalor.withdrawaltickets.impl.fon.ui.model.TicketAttachmentData;
import com.meldalor.withdrawaltickets.impl.fon.ui.model.TicketData;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;
import com.solrerix.core.common.file.FileHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * A withdrawal whose form asks for a file (the stand-in's card withdrawal: a photo of the card):
 * refused without it, then the picked file is uploaded (ticket/withdraw/file/upload) and the
 * ticket made holds it, as the withdrawal tickets' repository loads it back.
 */
@RunWith(AppStartTest.HostRunner.class)
public class WithdrawalFileTest {

    private BackendStub backend;

    @Before
    public void start() throws Exception {
        backend = startBackend();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test(timeout = 240_000)
    public void aCardWithdrawalIsRefusedWithoutThePhotoAndItsTicketHoldsThePhotoAttached() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        File photo = new File(app.getFilesDir(), "card.jpg");
        byte[] content = "a photo of the card 4276 **** 1234".getBytes(StandardCharsets.UTF_8);
        Files.write(photo.toPath(), content);

        UserWalk walk = UserWalk.signedIn();
        walk.drawer().tap(walk.string("drawer_withdrawal"));
        walk.shows(walk.string("section_withdrawal"));
        walk.tap(view -> view instanceof TextView && ((TextView) view).getText().toString().startsWith("Bank"));

        // Sent without the photo, the form comes back with the field's error.
        walk.type(0, "1000").tap(walk.string("payments_withdrawal_action_get"));
        walk.shows("Attach the document");

        walk.tap("Attach a photo of the card");
        ShadowActivity screen = shadowOf(walk.screen);
        ShadowActivity.IntentForResult picker = idleUntil(screen::getNextStartedActivityForResult);
        assertNotNull("no file picker started", picker);
        screen.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        walk.shows("card.jpg").tap(walk.string("payments_withdrawal_action_get"));

        // The screen closes and the in-app message names the ticket made (the stand-in's second id: the photo took the first).
        walk.shows("Withdrawal request 880002 has been created");
        long ticketId = 880002;
        WithdrawalTicketsRepository tickets = AppStartTest.provided(WithdrawalTicketsRepository.class);
        TicketData ticket = ((FallibleInstance.Success<TicketData>) UserWalk.await(tickets.ticketDetails(ticketId, "1000001"))).getInstance();
        List<TicketAttachmentData> attached = ticket.getInitialAttachments();
        assertEquals(1, attached.size());
        assertEquals("card.jpg", attached.get(0).getName());
        File loaded = ((FallibleInstance.Success<File>) UserWalk.await(tickets.downloadContent(String.valueOf(attached.get(0).getId())))).getInstance();
        assertArrayEquals(content, Files.readAllBytes(loaded.toPath()));
    }

    @Test(timeout = 240_000)
    public void aPickedFileRenamedToTheNameItAlreadyHasKeepsItsContent() throws Exception {
        // The app gives a picked file's copy the picked file's own name, overwriting (resolveFiles); here the copy has it already.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        byte[] content = "a photo of the card 4276 **** 1234".getBytes(StandardCharsets.UTF_8);
        Files.write(photo.toPath(), content);

        File renamed = FileHelper.INSTANCE.renameFile(photo, "card", "jpg", true);
        assertEquals(photo.getAbsoluteFile(), renamed.getAbsoluteFile());
        assertTrue("the file is gone", renamed.exists());
        assertArrayEquals(content, Files.readAllBytes(renamed.toPath()));
    }
}
