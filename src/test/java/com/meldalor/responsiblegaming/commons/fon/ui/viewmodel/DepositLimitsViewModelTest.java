package com.meldalor.responsiblegaming.commons.fon.ui.viewmodel;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import backendstub.BackendStub;

import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.responsiblegaming.commons.fon.ui.models.ErrorDialogState;
import com.meldalor.responsiblegaming.commons.network.dto.DepositLimitKind;
import com.solrerix.app.AppStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Deposit limits from responsible gaming: a weekly limit below the daily one is turned away before
 * anything is sent; consistent limits are set on the server, which keeps them for this client only;
 * back pressed before the limits have loaded shows the dialog.
 */
@RunWith(AppStartTest.HostRunner.class)
public class DepositLimitsViewModelTest {

    private static DepositLimitsViewModel loaded(String phone, String password) throws Exception {
        provided(CreateAuthProcessUC.class).invoke(phone, password.toCharArray(), LoginMethod.PHONE).blockingGet();
        DepositLimitsViewModel screen = provided(DepositLimitsViewModel.class);
        assertNotNull(idleUntil(() -> screen.getCurrentLimits().getValue()));
        return screen;
    }

    @Test(timeout = 120_000)
    public void consistentLimitsAreSetForTheClientAndAWeeklyOneBelowTheDailyIsTurnedAway() throws Exception {
        BackendStub backend = startBackend();
        try {
            DepositLimitsViewModel screen = loaded("79990000001", "demo-pass-1");
            assertEquals(0, screen.getCurrentLimits().getValue().getLimits().size());
            screen.toggleDepositLimitSwitch(DepositLimitKind.DAILY, true);
            screen.toggleDepositLimitSwitch(DepositLimitKind.WEEKLY, true);
            screen.updateDepositLimitsValue(DepositLimitKind.DAILY, 5000.0);
            screen.updateDepositLimitsValue(DepositLimitKind.WEEKLY, 1000.0);
            screen.setupDepositLimits();
            assertNotNull(idleUntil(() -> screen.getErrorData().getValue() instanceof ErrorDialogState.UnknownError ? true : null));

            screen.updateDepositLimitsValue(DepositLimitKind.WEEKLY, 10000.0);
            screen.setupDepositLimits();
            assertNotNull(idleUntil(() -> screen.getCurrentLimits().getValue().getLimits().size() == 2 ? true : null));

            assertEquals(2, loaded("79990000001", "demo-pass-1").getCurrentLimits().getValue().getLimits().size());
            assertEquals(0, loaded("79990000002", "demo-pass-2").getCurrentLimits().getValue().getLimits().size());
        } finally {
            backend.stop();
        }
    }

    /** Deposit limits' back: pressed before the limits have loaded, it shows the dialog (no crash). */
    @Test(timeout = 120_000)
    public void backPressedBeforeTheLimitsHaveLoadedShowsTheDialog() throws Exception {
        BackendStub backend = startBackend();
        try {
            provided(CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE).blockingGet();
            DepositLimitsViewModel screen = provided(DepositLimitsViewModel.class);
            screen.handleBackPressed(); // the limits come on the main looper, which has not run yet
            assertNotNull(idleUntil(() -> screen.getDepositLimitsCloseEvent().getValue() instanceof DepositLimitsCloseEvent.ShowDialog ? true : null));
        } finally {
            backend.stop();
        }
    }
}
