package com.solrerix.worldcup.impl.fon.ui.viewmodel;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static com.solrerix.app.AppStartTest.stubDataWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import backendstub.BackendStub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrerix.app.AppStartTest;
import com.solrerix.ui.core.common.vo.StringVO;
import com.solrerix.worldcup.api.ui.data.WorldCupPayload;
import com.solrerix.worldcup.impl.fon.ui.data.WorldCupPlayOffDetails;
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewVO;
import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffColumnVO;
import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffEventVO;
import com.solrerix.worldcup.impl.fon.ui.widget.playoff.WorldCupPlayOffRowVO;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The world cup screen's view model, as the app's graph makes it, against the stand-in's world cup
 * (stubs/backendstub/data/features.json "Content.Championat", its matches in data/line.json): once
 * its sections have loaded it shows the championat's matches. Its play-off details' view model, on
 * the same data, draws the play-off's columns.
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

    @Test(timeout = 120_000)
    public void theScheduleIsSubtitledWithTheCurrentStagesNameNotItsDescription() throws Exception {
        BackendStub backend = startBackend();
        try {
            WorldCupViewModel worldCup = provided(WorldCupViewModel.class,
                    new SavedStateHandle(Collections.singletonMap("payload", new WorldCupPayload())));
            worldCup.getState().observeForever(state -> { });
            worldCup.onStart();
            WorldCupOverviewVO.Schedule schedule = idleUntil(() -> worldCup.getState().getValue().stream()
                    .filter(WorldCupOverviewVO.Schedule.class::isInstance).map(WorldCupOverviewVO.Schedule.class::cast)
                    .findFirst().orElse(null));
            assertNotNull("no schedule in " + worldCup.getState().getValue(), schedule);
            // The championat's stage 1 (its current one): caption "Group stage", description "Groups A-H".
            assertEquals(new StringVO.Plain("Group stage"), schedule.getSubtitle());
        } finally {
            backend.stop();
        }
    }

    @Test(timeout = 120_000)
    public void thePlayOffDetailsShowAFinalOfOneMatchWithNoThirdPlaceMatch() throws Exception {
        // The stand-in's championat with a final (stage 5) of one match, and no third place match.
        BackendStub backend = startBackend(stubDataWith("features.json", features -> {
            JsonObject values = features.getAsJsonObject("classes").getAsJsonObject("Content.Championat")
                    .getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("values");
            values.getAsJsonArray("stages").add(JsonParser.parseString(
                    "{\"object\": {\"code\": 5, \"caption\": \"Final\", \"description\": \"Final\"}}"));
            values.add("playOffStandings", JsonParser.parseString("[{\"object\": {\"stageCode\": 5, \"events\": "
                    + "[{\"object\": {\"team1Caption\": \"Argentina\", \"team2Caption\": \"France\"}}]}}]"));
        }));
        try {
            WorldCupPlayOffDetailsViewModel playOff = provided(WorldCupPlayOffDetailsViewModel.class);
            playOff.getState().observeForever(state -> { });
            playOff.onStart();
            WorldCupPlayOffColumnVO finalColumn = idleUntil(() -> finalColumn(playOff.getState().getValue()));
            assertNotNull("no final column in " + playOff.getState().getValue(), finalColumn);
            WorldCupPlayOffEventVO match = finalColumn.getItems().stream().filter(WorldCupPlayOffEventVO.class::isInstance)
                    .map(WorldCupPlayOffEventVO.class::cast).findFirst().orElse(null);
            assertNotNull("no match in " + finalColumn, match);
            assertEquals(new StringVO.Plain("Argentina"), match.getTeam1Name());
            assertEquals(new StringVO.Plain("France"), match.getTeam2Name());
        } finally {
            backend.stop();
        }
    }

    private static WorldCupPlayOffColumnVO finalColumn(WorldCupPlayOffDetails details) {
        return details == null ? null : details.getItems().stream()
                .filter(WorldCupPlayOffRowVO.class::isInstance).map(WorldCupPlayOffRowVO.class::cast)
                .flatMap(row -> row.getItems().stream()).filter(WorldCupPlayOffColumnVO.class::isInstance)
                .map(WorldCupPlayOffColumnVO.class::cast).filter(column -> column.getId().equals("FINAL"))
                .findFirst().orElse(null);
    }
}
