package com.meldalor.responsiblegaming.commons.fon.ui.viewmodel;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import backendstub.BackendStub;

import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.core.ui.view.activity.BaseMainActivity;
import com.meldalor.core.widget.inputlayout.edittext.MonetaryInputEditText;
import com.meldalor.responsiblegaming.api.ui.data.BetSumLimitsPayload;
import com.meldalor.responsiblegaming.commons.fon.ui.models.ErrorDialogState;
import com.meldalor.responsiblegaming.commons.fon.ui.view.BetSumLimitsFragment;
import com.meldalor.responsiblegaming.commons.network.dto.BetSumLimitKind;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Bet sum limits from responsible gaming: a daily limit below the single bet's is turned away before
 * anything is sent; consistent limits hold at once, and a single bet's limit raised later holds only
 * from the next day, which the screen announces.
 */
@RunWith(AppStartTest.HostRunner.class)
public class BetSumLimitsViewModelTest {

    @Test(timeout = 120_000)
    public void limitsHoldAtOnceADailyBelowTheSingleIsTurnedAwayAndARaiseWaitsForTheNextDay() throws Exception {
        BackendStub backend = startBackend();
        try {
            provided(CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE).blockingGet();
            BetSumLimitsViewModel screen = provided(BetSumLimitsViewModel.class);
            assertNotNull(idleUntil(() -> screen.getSingleLimit().getValue()));
            AtomicReference<LimitsUpdatedEvent> announced = new AtomicReference<>();
            screen.getLimitsUpdated().observeForever(announced::set);

            screen.toggleBetSumLimitSwitch(BetSumLimitKind.SINGLE, true);
            screen.toggleBetSumLimitSwitch(BetSumLimitKind.DAILY, true);
            screen.updateBetSumLimitsValue(BetSumLimitKind.SINGLE, 1000.0);
            screen.updateBetSumLimitsValue(BetSumLimitKind.DAILY, 500.0);
            screen.setupBetSumLimits();
            assertNotNull(idleUntil(() -> screen.getErrorData().getValue() instanceof ErrorDialogState.UnknownError ? true : null));

            screen.updateBetSumLimitsValue(BetSumLimitKind.DAILY, 5000.0);
            screen.setupBetSumLimits();
            assertNotNull(idleUntil(() -> screen.getCurrentLimits().getValue() != null && screen.getCurrentLimits().getValue().size() == 2 ? true : null));
            assertEquals(Integer.valueOf(0), screen.getCurrentLimits().getValue().get(BetSumLimitKind.DAILY).getPercent());

            screen.updateBetSumLimitsValue(BetSumLimitKind.SINGLE, 2000.0);
            screen.setupBetSumLimits();
            LimitsUpdatedEvent raise = idleUntil(announced::get);
            assertNotNull(raise);
            assertEquals(1, raise.getLimits().size());
            assertEquals(2000.0, screen.getSingleLimit().getValue().getValue(), 0.001);
            assertEquals(1, screen.getNextLimitsDates().getValue().getLimits().size());
        } finally {
            backend.stop();
        }
    }

    @Test(timeout = 120_000)
    public void aSecondSeparatorTypedMidNumberIntoTheSingleBetLimitLeavesOneAndTheLimitFollows() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk walk = UserWalk.signedIn();
            ((BaseMainActivity<?>) walk.screen).getRouter().openScreen(new BetSumLimitsPayload(), config -> config);
            walk.tapId("limit_1_bet_switch");
            int fieldId = walk.screen.getResources().getIdentifier("limit_1_bet_et", "id", walk.screen.getPackageName());
            MonetaryInputEditText single = idleUntil(() -> {
                MonetaryInputEditText field = walk.top().findViewById(fieldId);
                return field != null && field.isShown() ? field : null;
            });
            assertNotNull(single);
            // Keys as the keyboard gives them, each at the end; the rouble format shows a comma.
            single.setText("");
            for (String key : new String[] {"1", "2", ".", "5"}) single.getText().append(key);
            assertEquals("12,5", single.getText().toString());

            single.getText().insert(1, ".");
            assertEquals("1,25", single.getText().toString());
            BetSumLimitsFragment screen = (BetSumLimitsFragment) UserWalk.find(
                    ((FragmentActivity) walk.screen).getSupportFragmentManager(), BetSumLimitsFragment.class);
            assertEquals(1.25, screen.getViewModel().getSingleLimit().getValue().getValue(), 0.001);
        } finally {
            backend.stop();
        }
    }
}
