package com.meldalor.feature.settings.impl.fon.ui.viewmodel;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.provided;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.solrerix.app.AppStartTest.startBackend;


import android.content.Context;

import backendstub.BackendStub;

import com.meldalor.core.api.data.FallibleInstance;
import com.meldalor.core.commons.data.ErrorData;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.profile.api.domain.IProfileSettingsController;
import com.meldalor.core.profile.api.domain.data.MarketingSettings;
import com.meldalor.core.profile.api.domain.data.ProfileBundle;
import com.meldalor.core.profile.api.domain.data.ReceiptsPreferredChannel;
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.feature.settings.impl.fon.domain.data.MarketingToggle;
import com.meldalor.feature.settings.impl.fon.ui.vo.LocaleStateVO;
import com.meldalor.feature.settings.impl.fon.ui.widget.SimpleSettingsItemVO;
import com.meldalor.settings.api.ui.data.LocaleState;
import com.solrerix.app.AppStartTest;


import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings screen: a signed-in client's list leads to the PIN code, the password change and
 * responsible gaming (once the client's cards are loaded); it loads the client's profile, the
 * client turns SMS adverts on and the profile read again from the server has them on; e-mail
 * adverts to an e-mail that the client has not confirmed are refused and the screen keeps them off.
 */
@RunWith(AppStartTest.HostRunner.class)
public class SettingsViewModelTest {

    @Test(timeout = 120_000)
    public void theSignedInClientsSettingsLeadToThePinThePasswordAndResponsibleGaming() throws Exception {
        BackendStub backend = startBackend();
        try {
            provided(CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE).blockingGet();
            SettingsViewModel screen = provided(SettingsViewModel.class);
            List<String> screens = Arrays.asList("pin_code_settings", "password_settings", "responsible_gaming_settings");
            assertNotNull(idleUntil(() -> screen.getItems().getValue() != null && screen.getItems().getValue().stream()
                    .filter(SimpleSettingsItemVO.class::isInstance).map(item -> ((SimpleSettingsItemVO) item).getId())
                    .collect(Collectors.toList()).containsAll(screens) ? true : null));
        } finally {
            backend.stop();
        }
    }

    @Test(timeout = 120_000)
    public void anAdvertConsentThatTheClientTurnsOnIsInTheProfileAndOneToAnUnconfirmedEmailIsRefused() throws Exception {
        BackendStub backend = startBackend();
        try {
            provided(CreateAuthProcessUC.class).invoke("demo2@example.com", "demo-pass-2".toCharArray(), LoginMethod.EMAIL).blockingGet();
            IProfileSettingsController settings = provided(IProfileSettingsController.class);

            SettingsViewModel screen = provided(SettingsViewModel.class);
            screen.reloadProfile();
            // The profile's consents (stubs/backendstub/data/accounts.json): push adverts only.
            MarketingSettings loaded = idleUntil(() -> settings.getWatcher().getMarketingSettings().isPushAdvertAccepted()
                    ? settings.getWatcher().getMarketingSettings() : null);
            assertEquals(new MarketingSettings(false, false, true, false, ReceiptsPreferredChannel.EMAIL_SMS), loaded);

            screen.acceptMarketingToggleCheckedChange(MarketingToggle.SMS, true);
            MarketingSettings withSms = new MarketingSettings(false, true, true, false, ReceiptsPreferredChannel.EMAIL_SMS);
            assertNotNull(idleUntil(() -> withSms.equals(settings.getWatcher().getMarketingSettings()) ? true : null));
            ProfileBundle reread = ((FallibleInstance.Success<ProfileBundle>) provided(IProfileController.Updater.class)
                    .profile().blockingGet()).getInstance();
            assertEquals(withSms, reread.getMarketingSettings());

            FallibleInstance<?> refused = settings.getUpdater().updateMarketingSettings(
                    new MarketingSettings(true, true, true, false, ReceiptsPreferredChannel.EMAIL_SMS)).blockingGet();
            ErrorData.Message error = (ErrorData.Message) ((FallibleInstance.Error<?>) refused).getErrorData();
            assertEquals(Integer.valueOf(22), error.getErrorCode());
            assertEquals("emailAdvertAccepted", error.getErrorValue());
            assertEquals(withSms, settings.getWatcher().getMarketingSettings());
        } finally {
            backend.stop();
        }
    }

    /** The language picker names each language in its own tongue (its native caption) and in the app's language. */
    @Test(timeout = 120_000)
    public void theLanguagePickerNamesEnglishInItsOwnTongueAndInTheAppsLanguage() throws Exception {
        BackendStub backend = startBackend();
        try {
            SettingsViewModel screen = provided(SettingsViewModel.class);
            LocaleState english = idleUntil(() -> screen.getItems().getValue() == null ? null : screen.getItems().getValue().stream()
                    .filter(LocaleStateVO.class::isInstance)
                    .flatMap(item -> ((LocaleStateVO) item).getLocalePickerVO().getAvailableLocaleStates().stream())
                    .filter(state -> state.getLocaleTag().equals("en")).findFirst().orElse(null));
            Context app = RuntimeEnvironment.getApplication();
            // The captions' texts (res/values/strings_content.xml).
            assertEquals("settings locale setup item language native caption en", english.getNativeCaption().get(app));
            assertEquals("settings locale setup item language caption en", english.getLocaleCaption().get(app));
        } finally {
            backend.stop();
        }
    }
}
