package com.meldalor.feature.helpcenter.impl.viewmodel;

import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;

import backendstub.BackendStub;

import com.meldalor.appupdate.api.domain.IAppUpdateUC;
import com.meldalor.appupdate.api.domain.data.AppUpdateInfo;
import com.meldalor.appupdate.api.domain.data.AppUpdateStatus;
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.feature.helpcenter.commons.ui.viewstates.HelpCenterArticleFeedbackSendingResultVO;
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterSearchResultItemVO;
import com.meldalor.feature.helpcenter.impl.data.HelpCenterArticleFeedbackPayload;
import com.meldalor.feature.helpcenter.impl.data.HelpCenterSearchPayload;
import com.meldalor.feature.quickgames.impl.ui.viewmodel.QuickGamesViewModel;
import com.meldalor.quickgames.api.domain.usecase.models.QuickGamesType;
import com.meldalor.quickgames.api.ui.data.QuickGamesPayload;
import com.solrerix.app.AppStartTest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Content jobs against the stand-in (stubs/backendstub/Contents.java and its data), through the
 * app's graph: the help center's search and a review of an article, the quick games' lobby and the
 * offered app update.
 */
@RunWith(AppStartTest.HostRunner.class)
public class ContentJobsTest {

    private BackendStub backend;

    @Before
    public void start() throws Exception {
        backend = startBackend();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The live data's value once it matches (30 s at most). */
    private static <T> T value(LiveData<T> data, Predicate<T> done) throws InterruptedException {
        data.observeForever(value -> { });
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (data.getValue() != null && done.test(data.getValue())) return data.getValue();
        }
        throw new AssertionError("timed out at " + data.getValue());
    }

    private static SavedStateHandle payload(Object payload) {
        return new SavedStateHandle(Collections.singletonMap("payload", payload));
    }

    @Test(timeout = 120_000)
    public void aSearchFindsTheArticlesAndAReviewIsRefusedUntilSignedIn() throws Exception {
        HelpCenterSearchViewModel search = provided(HelpCenterSearchViewModel.class, payload(new HelpCenterSearchPayload()));
        search.search("card", true);
        List<?> found = value(search.getItems(), items -> items.stream().anyMatch(i -> i instanceof HelpCenterSearchResultItemVO));
        List<String> routes = new ArrayList<>();
        for (Object item : found) {
            if (item instanceof HelpCenterSearchResultItemVO) routes.add(((HelpCenterSearchResultItemVO) item).getRouteFromRoot().toString());
        }
        // stubs/backendstub/data/content.json: "card" stands in one published post.
        assertEquals(Collections.singletonList("[payments, deposit-card-id501]"), routes);

        // Signed out, the stand-in refuses the review: the screen says so and may send it again.
        HelpCenterArticleFeedbackViewModel review = provided(HelpCenterArticleFeedbackViewModel.class,
                payload(new HelpCenterArticleFeedbackPayload("501")));
        review.sendFeedback("Clear, thanks");
        assertTrue(value(review.getFeedbackSendResult(), result -> true) instanceof HelpCenterArticleFeedbackSendingResultVO.Error);
        assertEquals(false, review.isFeedbackSent().getValue());

        provided(CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE)
                .timeout(30, TimeUnit.SECONDS).blockingGet();
        review.sendFeedback("Clear, thanks");
        assertEquals(true, value(review.isFeedbackSent(), sent -> sent));
    }

    @Test(timeout = 120_000)
    public void theQuickGamesOpenTheirLobbyForTheClient() throws Exception {
        provided(CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE)
                .timeout(30, TimeUnit.SECONDS).blockingGet();
        QuickGamesViewModel games = provided(QuickGamesViewModel.class);
        games.init(new QuickGamesPayload(QuickGamesType.LOBBY, Collections.emptyMap()));
        String url = value(games.getOpenUrlEvent(), u -> true);
        assertEquals("http://" + backend.hostAndPort() + "/games/lobby?lang=en&client=1000001&product=lobby", url);
    }

    @Test(timeout = 120_000)
    public void anUpdateIsOfferedWithItsReleaseNotes() throws Exception {
        IAppUpdateUC update = provided(IAppUpdateUC.class);
        // The check ends on the main thread, which the test's looper runs.
        update.checkForUpdate().subscribe();
        AtomicReference<AppUpdateStatus> latest = new AtomicReference<>();
        update.getRxAppUpdateStatus().subscribe(latest::set);
        for (long end = System.currentTimeMillis() + 30_000; !(latest.get() instanceof AppUpdateStatus.UpdateAvailable)
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppUpdateStatus status = latest.get();
        AppUpdateInfo info = ((AppUpdateStatus.UpdateAvailable) status).getAppUpdateInfo();
        int installed = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionCode;
        // stubs/backendstub/data/features.json "appUpdate": one version above the installed one, with its notes.
        assertEquals(installed + 1, info.getVersionCode());
        String notes = String.valueOf(info.getReleaseNotes());
        assertTrue(notes, notes.contains("Faster live bets") && notes.contains("A new help center"));
        assertTrue(info.getUrl(), info.getUrl().endsWith("/update/app-" + (installed + 1) + ".apk"));
    }
}
