package com.meldalor.operations.commons.domain.usecase;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import backendstub.BackendStub;

import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.operations.api.domain.data.HistoryBundle;
import com.meldalor.operations.api.network.data.ComputationOperation;
import com.meldalor.operations.api.network.query.HistoryCasinoItemDetailsResponse;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A bet's view from the operations: the client's casino round is listed among its operations, and
 * its page (coupon/getBetViewURI) is given to this client only.
 */
@RunWith(AppStartTest.HostRunner.class)
public class CasinoRoundViewTest {

    @Test(timeout = 120_000)
    public void theClientsCasinoRoundOpensItsPageWhichAnotherClientIsRefused() throws Exception {
        BackendStub backend = startBackend();
        try {
            CreateAuthProcessUC signIn = provided(CreateAuthProcessUC.class);
            UserWalk.await(signIn.invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE));
            OperationsUC operations = provided(OperationsUC.class);
            AtomicReference<HistoryBundle> listed = new AtomicReference<>();
            operations.getRxHistoryItem().subscribe(listed::set);
            UserWalk.await(operations.loadFirstOperationsPage("en"));
            ComputationOperation round = idleUntil(() -> listed.get() == null ? null
                    : listed.get().getItems().stream().filter(ComputationOperation::isCasinoBet).findFirst().orElse(null));
            assertNotNull(round);
            assertEquals(250.0, round.getResult(), 0.001);

            HistoryCasinoItemDetailsResponse view = UserWalk.await(operations.downloadCasinoDetails(round.getMarker()));
            assertEquals("7001", view.getMarker());
            assertEquals("/casino/rounds/7001?game=book-of-ra&lang=en", view.getUrl().replaceFirst("^http://[^/]+", ""));

            UserWalk.await(signIn.invoke("79990000002", "demo-pass-2".toCharArray(), LoginMethod.PHONE));
            HistoryCasinoItemDetailsResponse refused = UserWalk.await(operations.downloadCasinoDetails(round.getMarker()));
            assertEquals(16, refused.getErrorCode());
            assertNull(refused.getUrl());
        } finally {
            backend.stop();
        }
    }

    /** A first-page load given up mid-way (the screen left, the language changed) does not keep the next one from loading. */
    @Test(timeout = 120_000)
    public void aFirstPageLoadGivenUpMidwayLeavesTheNextOneToLoadTheOperations() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk.await(provided(CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE));
            OperationsUC operations = provided(OperationsUC.class);
            AtomicReference<HistoryBundle> listed = new AtomicReference<>();
            operations.getRxHistoryItem().subscribe(listed::set);
            operations.loadFirstOperationsPage("en").subscribe().dispose();
            UserWalk.await(operations.loadFirstOperationsPage("en"));
            assertNotNull("no operations listed", idleUntil(() -> listed.get() != null && !listed.get().getItems().isEmpty() ? true : null));
        } finally {
            backend.stop();
        }
    }
}
