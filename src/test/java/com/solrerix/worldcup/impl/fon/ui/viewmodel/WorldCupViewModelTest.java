package com.solrerix.worldcup.impl.fon.ui.viewmodel;

import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import backendstub.BackendStub;

import com.solrerix.app.AppStartTest;
import com.solrerix.worldcup.api.ui.data.WorldCupPayload;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The world cup screen's view model, as the app's graph makes it, against the stand-in's world cup
 * (stubs/backendstub/data/features.json "Content.Championat", its matches in data/line.json): once
 * its sections have loaded it shows the championat's matches.
 */
@RunWith(AppStartTest.HostRunner.class)
public class WorldCupViewModelTest {

    @Test(timeout = 120_000)
    public void theScreenShowsTheChampionatsMatches() throws Exception {
        BackendStub backend = startBackend();
        try {
            WorldCupViewModel worldCup = provided(WorldCupViewModel.class,
                    new SavedStateHandle(Collections.singletonMap("payload", new WorldCupPayload())));
            worldCup.getState().observeForever(state -> { });
            worldCup.onStart();
            String shown = null;
            for (long end = System.currentTimeMillis() + 30_000; shown == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
                List<?> state = worldCup.getState().getValue();
                if (state != null && String.valueOf(state).contains("Qatar")) shown = String.valueOf(state);
            }
            assertNotNull("no matches in " + worldCup.getState().getValue(), shown);
        } finally {
            backend.stop();
        }
    }
}
