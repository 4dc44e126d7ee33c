package com.meldalor.visualsettings.impl.fon.ui.delegate;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static com.solrerix.app.AppStartTest.stubDataWith;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import backendstub.BackendStub;

import com.google.gson.JsonParser;
import com.meldalor.feature.favoriteteam.impl.fon.domain.repository.IFavoriteTeamsRepository;
import com.meldalor.visualsettings.api.VisualEventMode;
import com.meldalor.visualsettings.impl.fon.ui.viewholder.ConfigureVisualEventVO;
import com.meldalor.visualsettings.impl.fon.ui.viewmodel.VisualSettingsViewModel;
import com.meldalor.visualsettings.impl.fon.ui.vo.VisualSettingsState;
import com.meldalor.visualsettings.impl.fon.widget.FavouriteTeamVO;
import com.solrerix.app.AppStartTest;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The visual settings' state, as the app's graph makes its view model, with the favourite teams on
 * in the stand-in's config and one team checked.
 */
@RunWith(AppStartTest.HostRunner.class)
public class VisualSettingsVMDelegateTest {

    @Test(timeout = 120_000)
    public void aCheckedTeamStaysListedWhenTheEventModeChanges() throws Exception {
        BackendStub backend = startBackend(stubDataWith("config.json", config -> config.getAsJsonObject("features")
                .add("fav_team", JsonParser.parseString("{\"enabled\": true, \"teams\": [{\"id\": 459437, \"name\": \"Brazil\"}]}"))));
        try {
            RuntimeEnvironment.getApplication().getSharedPreferences("FAV_TEAM_PREFERENCES", Context.MODE_PRIVATE).edit()
                    .putStringSet("IDS_KEY", Collections.singleton("459437")).commit();
            AppStartTest.mainScreen();
            provided(IFavoriteTeamsRepository.class).syncAllFavoriteTeams().blockingAwait();
            VisualSettingsViewModel settings = provided(VisualSettingsViewModel.class);
            settings.getState().observeForever(state -> { });
            assertNotNull("no team in " + settings.getState().getValue(),
                    idleUntil(() -> team(settings.getState().getValue())));

            settings.changeMode(VisualEventMode.CLASSIC);
            assertNotNull("no classic mode in " + settings.getState().getValue(),
                    idleUntil(() -> mode(settings.getState().getValue()) == VisualEventMode.CLASSIC ? true : null));
            idleUntil(() -> null, 2_000);

            assertTrue("no team in " + settings.getState().getValue(), team(settings.getState().getValue()) != null);
        } finally {
            backend.stop();
        }
    }

    private static FavouriteTeamVO team(VisualSettingsState state) {
        return state == null ? null : state.getItems().stream().filter(FavouriteTeamVO.class::isInstance)
                .map(FavouriteTeamVO.class::cast).findFirst().orElse(null);
    }

    private static VisualEventMode mode(VisualSettingsState state) {
        return state == null ? null : state.getItems().stream().filter(ConfigureVisualEventVO.class::isInstance)
                .map(item -> ((ConfigureVisualEventVO) item).getMode()).findFirst().orElse(null);
    }
}
