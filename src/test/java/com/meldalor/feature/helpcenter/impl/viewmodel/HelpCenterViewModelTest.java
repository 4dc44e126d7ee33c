package com.meldalor.feature.helpcenter.impl.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.solrerix.app.AppStartTest.startBackend;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import backendstub.BackendStub;

import com.meldalor.feature.helpcenter.commons.ui.viewstates.HelpCenterViewState;
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterArticleCompactVO;
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterArticleFeedbackVO;
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterCategoryVO;
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterPageVO;
import com.meldalor.feature.helpcenter.impl.viewmodel.util.HelpCenterVMUtil;
import com.meldalor.helpcenter.api.domain.model.HelpCenterPostCompact;
import com.meldalor.helpcenter.api.domain.model.HelpCenterSettings;
import com.meldalor.helpcenter.api.domain.model.HelpCenterSortType;
import com.meldalor.helpcenter.api.ui.data.HelpCenterPayload;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.BettingApplication_HiltComponents.ActivityC;
import com.solrerix.app.BettingApplication_HiltComponents.ActivityRetainedC;
import com.solrerix.app.BettingApplication_HiltComponents.SingletonC;
import com.solrerix.ui.core.common.vo.StringVO;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The help center: its root categories as pages, and an article, from the backend stand-in. */
@RunWith(AppStartTest.HostRunner.class)
public class HelpCenterViewModelTest {

    /** The screen's view model of that type, as the app's Hilt components provide it. */
    static <T> T viewModel(Class<T> type, SavedStateHandle state) throws Exception {
        SingletonC app = (SingletonC) ((GeneratedComponentManagerHolder) RuntimeEnvironment.getApplication())
                .generatedComponent();
        ActivityC activity = (ActivityC) ((ActivityRetainedC) app.retainedComponentBuilder().build()).activityComponentBuilder()
                .activity(new Activity()).build();
        Object viewModels = activity.getViewModelComponentBuilder().savedStateHandle(state).build();
        for (Field field : viewModels.getClass().getDeclaredFields()) {
            if (field.getType() == Provider.class && ((ParameterizedType) field.getGenericType())
                    .getActualTypeArguments()[0] == type) {
                field.setAccessible(true);
                return type.cast(((Provider<?>) field.get(viewModels)).get());
            }
        }
        throw new AssertionError("no provider of " + type);
    }

    @Test(timeout = 120_000)
    public void theActiveRootCategoriesArePagesListingTheirSubcategoriesOrTheirShownArticles() throws Exception {
        BackendStub backend = startBackend();
        try {
            HelpCenterViewModel helpCenter = viewModel(HelpCenterViewModel.class,
                    new SavedStateHandle(Collections.singletonMap("payload", new HelpCenterPayload())));
            for (int i = 0; i < 1000 && !(helpCenter.getViewState().getValue() instanceof HelpCenterViewState.Pages); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            List<String> pages = new ArrayList<>();
            for (HelpCenterPageVO page : ((HelpCenterViewState.Pages) helpCenter.getViewState().getValue()).getPages()) {
                List<String> items = new ArrayList<>();
                for (Object item : page.getContent()) {
                    if (item instanceof HelpCenterCategoryVO) items.add(text(((HelpCenterCategoryVO) item).getCaption()));
                    if (item instanceof HelpCenterArticleCompactVO) {
                        HelpCenterArticleCompactVO article = (HelpCenterArticleCompactVO) item;
                        items.add(text(article.getCaption()) + " " + article.getRouteFromRoot());
                    }
                }
                pages.add(text(page.getCaption()) + ": " + items);
            }
            // stubs/backendstub/data/content.json: the archive is inactive; of the payments' posts the
            // draft is not published and one is hidden from the menu; in their sort order.
            assertEquals(Arrays.asList(
                    "Bets: [Accumulators, Live bets]",
                    "Payments: [How long a withdrawal takes [payments, withdrawal-time-id502], "
                            + "Deposit by card [payments, deposit-card-id501]]"), pages);
        } finally {
            backend.stop();
        }
    }

    /** The article that the help center opens on that route, once it shows it. */
    static HelpCenterViewState.Article article(HelpCenterViewModel helpCenter) throws InterruptedException {
        for (int i = 0; i < 1000 && !(helpCenter.getViewState().getValue() instanceof HelpCenterViewState.Article); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return (HelpCenterViewState.Article) helpCenter.getViewState().getValue();
    }

    static List<HelpCenterArticleFeedbackVO> feedback(HelpCenterViewState.Article article) {
        List<HelpCenterArticleFeedbackVO> feedback = new ArrayList<>();
        for (Object item : article.getContent()) if (item instanceof HelpCenterArticleFeedbackVO) feedback.add((HelpCenterArticleFeedbackVO) item);
        return feedback;
    }

    @Test(timeout = 120_000)
    public void anArticleOpensByItsRouteAndTheDeviceRatesItOnce() throws Exception {
        BackendStub backend = startBackend();
        try {
            SavedStateHandle route = new SavedStateHandle(Collections.singletonMap("payload",
                    new HelpCenterPayload(Arrays.asList("payments", "deposit-card-id501"), null, null, false, true, null)));
            HelpCenterViewModel helpCenter = viewModel(HelpCenterViewModel.class, route);
            HelpCenterViewState.Article article = article(helpCenter);
            assertTrue(String.valueOf(article.getContent()), String.valueOf(article.getContent())
                    .contains("Open Payments and choose a card."));
            // Not rated yet: the article asks whether it helped; a vote thanks at once.
            HelpCenterArticleFeedbackVO ask = feedback(article).get(0);
            assertFalse(ask.isFeedbackRecentlySent());
            helpCenter.rateArticle(ask.getArticleHelper(), true);
            for (int i = 0; i < 100 && !feedback(article(helpCenter)).get(0).isFeedbackRecentlySent(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue(feedback(article(helpCenter)).get(0).isFeedbackRecentlySent());

            // Opened again (once the vote has gone out), the article no longer asks: this device has rated it.
            List<HelpCenterArticleFeedbackVO> again = feedback(article(viewModel(HelpCenterViewModel.class, route)));
            for (int i = 0; i < 20 && !again.isEmpty(); i++) {
                Thread.sleep(100);
                again = feedback(article(viewModel(HelpCenterViewModel.class, route)));
            }
            assertEquals(Collections.emptyList(), again);
        } finally {
            backend.stop();
        }
    }

    @Test
    public void byPopularityTheMostViewedArticlesComeFirst() {
        // Their sort orders say the other way round, which popularity overrides.
        List<String> shown = new ArrayList<>();
        for (Object item : HelpCenterVMUtil.INSTANCE.mapPosts(Arrays.asList(
                new HelpCenterPostCompact.Article("rare", 10L, Arrays.asList("payments", "rare"), null, "Rarely read", 1L),
                new HelpCenterPostCompact.Article("popular", 90L, Arrays.asList("payments", "popular"), null, "Often read", 2L)),
                new HelpCenterSettings(false, true, HelpCenterSortType.POPULARITY, false, null, 0, null), false, false)) {
            if (item instanceof HelpCenterArticleCompactVO) shown.add(text(((HelpCenterArticleCompactVO) item).getCaption()));
        }
        assertEquals(Arrays.asList("Often read", "Rarely read"), shown);
    }

    private static String text(Object vo) {
        return ((StringVO.Plain) vo).getText();
    }
}
