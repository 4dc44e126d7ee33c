package com.meldalor.availabilityperiods.impl.ui.screens.settings;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import androidx.lifecycle.SavedStateHandle;

import backendstub.BackendStub;

import com.meldalor.availabilityperiods.impl.ui.data.AvailabilityPeriodsSettingsPayload;
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodsSettingsItemVO;
import com.meldalor.core.client.api.domain.data.AvailablePeriod;
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.solrerix.app.AppStartTest;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Availability periods from responsible gaming: the client adds the hours at which it may play; a
 * period that ends before it starts cannot be saved; a right one is kept by the server, and the
 * screen opened again shows it.
 */
@RunWith(AppStartTest.HostRunner.class)
public class AvailabilityPeriodsSettingsTest {

    private static AvailabilityPeriodsSettingsViewModel opened(AvailabilityPeriodsSettingsPayload.Type type) throws Exception {
        AvailabilityPeriodsSettingsViewModel screen = provided(AvailabilityPeriodsSettingsViewModel.class,
                new SavedStateHandle(Collections.singletonMap("payload", new AvailabilityPeriodsSettingsPayload(type))));
        assertNotNull(idleUntil(() -> screen.getSavingState().getValue() == SavingState.DISABLED ? true : null));
        return screen;
    }

    private static AvailablePeriod firstPeriod(AvailabilityPeriodsSettingsViewModel screen) {
        return screen.getItems().getValue().stream().filter(item -> item instanceof AvailabilityPeriodsSettingsItemVO)
                .map(item -> ((AvailabilityPeriodsSettingsItemVO) item).getRawPeriod()).findFirst().orElse(null);
    }

    private static List<AvailabilityPeriodsSettingsItemVO> periodItems(AvailabilityPeriodsSettingsViewModel screen) {
        return screen.getItems().getValue().stream().filter(item -> item instanceof AvailabilityPeriodsSettingsItemVO)
                .map(item -> (AvailabilityPeriodsSettingsItemVO) item).collect(Collectors.toList());
    }

    private static void fill(AvailabilityPeriodsSettingsViewModel screen, String id) {
        screen.onTimePicked(id, AvailabilityPeriodsChangingEvent.TimeChangeEvent.Type.START, 8, 0);
        screen.onTimePicked(id, AvailabilityPeriodsChangingEvent.TimeChangeEvent.Type.FINISH, 9, 30);
    }

    @Test(timeout = 120_000)
    public void aPeriodAddedAfterAnEarlierOneIsDeletedGetsItsOwnId() throws Exception {
        BackendStub backend = startBackend();
        try {
            provided(CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE).blockingGet();
            AvailabilityPeriodsSettingsViewModel screen = opened(AvailabilityPeriodsSettingsPayload.Type.ADD_NEW);
            fill(screen, firstPeriod(screen).getId());
            screen.onAddMoreClick();
            List<AvailabilityPeriodsSettingsItemVO> two = idleUntil(() -> periodItems(screen).size() == 2 ? periodItems(screen) : null);
            fill(screen, two.get(1).getRawPeriod().getId());

            screen.onItemDeleteClick(two.get(0));
            assertNotNull(idleUntil(() -> periodItems(screen).size() == 1 ? true : null));
            screen.onAddMoreClick();
            List<AvailabilityPeriodsSettingsItemVO> again = idleUntil(() -> periodItems(screen).size() == 2 ? periodItems(screen) : null);
            assertEquals(2, new HashSet<>(again.stream().map(item -> item.getRawPeriod().getId()).collect(Collectors.toList())).size());
        } finally {
            backend.stop();
        }
    }

    @Test(timeout = 120_000)
    public void aPeriodEndingBeforeItStartsCannotBeSavedAndARightOneIsKept() throws Exception {
        BackendStub backend = startBackend();
        try {
            provided(CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE).blockingGet();
            AvailabilityPeriodsSettingsViewModel screen = opened(AvailabilityPeriodsSettingsPayload.Type.ADD_NEW);
            String id = firstPeriod(screen).getId();

            screen.onTimePicked(id, AvailabilityPeriodsChangingEvent.TimeChangeEvent.Type.START, 18, 0);
            screen.onTimePicked(id, AvailabilityPeriodsChangingEvent.TimeChangeEvent.Type.FINISH, 9, 30);
            assertEquals(SavingState.DISABLED, idleUntil(() -> screen.getSavingState().getValue()));

            screen.onTimePicked(id, AvailabilityPeriodsChangingEvent.TimeChangeEvent.Type.START, 8, 0);
            assertNotNull(idleUntil(() -> screen.getSavingState().getValue() == SavingState.ENABLED ? true : null));
            AtomicReference<AvailabilityPeriodsChangingEvent> answer = new AtomicReference<>();
            screen.getEvent().observeForever(answer::set);
            screen.onUpdateConfirmClick();
            AvailabilityPeriodsChangingEvent saved = idleUntil(() -> answer.get() instanceof AvailabilityPeriodsChangingEvent.TimeChangeEvent ? null : answer.get());
            assertFalse(String.valueOf(saved), saved instanceof AvailabilityPeriodsChangingEvent.Error);

            AvailablePeriod kept = firstPeriod(opened(AvailabilityPeriodsSettingsPayload.Type.EDIT_CURRENT_PERIODS));
            assertEquals(8 * 60, kept.getStartTimeMinutes());
            assertEquals(9 * 60 + 30, kept.getFinishTimeMinutes());
        } finally {
            backend.stop();
        }
    }
}
