package com.meldalor.feature.news.impl.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.solrerix.app.AppStartTest.startBackend;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import backendstub.BackendStub;

import com.meldalor.feature.news.api.domain.News;
import com.meldalor.feature.news.commons.ui.vo.NewsVO;
import com.meldalor.feature.news.impl.ui.data.NewsPage;
import com.meldalor.feature.news.impl.ui.data.NewsState;
import com.meldalor.feature.news.impl.ui.viewmodel.child.NewsPageViewModel;
import com.solrerix.app.AppStartTest;
import com.solrerix.ui.core.common.vo.StringVO;
import com.solrerix.app.BettingApplication_HiltComponents.ActivityC;
import com.solrerix.app.BettingApplication_HiltComponents.ActivityRetainedC;
import com.solrerix.app.BettingApplication_HiltComponents.SingletonC;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The news screen: its tabs and a tab's news, from the content of the backend stand-in. */
@RunWith(AppStartTest.HostRunner.class)
public class NewsViewModelTest {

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
    public void theTabsWithNewsAreShownAndATabListsItsNewsNewestFirst() throws Exception {
        BackendStub backend = startBackend();
        try {
            NewsViewModel news = viewModel(NewsViewModel.class, new SavedStateHandle());
            news.init(null);
            for (int i = 0; i < 1000 && news.getState().getValue() == NewsState.Loading.INSTANCE; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // Blog news of two categories (stubs/backendstub/data/content.json); the winners' entry
            // has no caption, so that tab is left out.
            NewsState.Loaded loaded = (NewsState.Loaded) news.getState().getValue();
            assertEquals(EnumSet.of(NewsPage.MELDALOR, NewsPage.SPORT), EnumSet.copyOf(loaded.getPages()));

            // The withdrawn story is gone; the newer one comes first, with its button.
            NewsPageViewModel page = viewModel(NewsPageViewModel.class,
                    new SavedStateHandle(Collections.singletonMap("payload", NewsPage.MELDALOR)));
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < 1000 && shown.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (page.getNewsItems().getValue() != null) {
                    for (Object item : page.getNewsItems().getValue()) {
                        if (!(item instanceof NewsVO)) continue;
                        News story = ((NewsVO) item).getNews();
                        shown.add(((StringVO.Plain) story.getCaption()).getText() + " | " + story.getBody() + " | "
                                + (story.getButton() == null ? "-"
                                : ((StringVO.Plain) story.getButton().getCaption()).getText() + " " + story.getButton().getUrl()));
                    }
                }
                Thread.sleep(20);
            }
            assertEquals(Arrays.asList(
                    "A first deposit bonus | Up to 10,000. | Get it http://" + backend.hostAndPort() + "/bonuses",
                    "Our new app | Get the new version. | -"), shown);
        } finally {
            backend.stop();
        }
    }

    @Test(timeout = 120_000)
    public void aCategoryOpenedFirstStaysOpenWhenTheScreenIsMadeAgain() throws Exception {
        BackendStub backend = startBackend();
        try {
            NewsViewModel news = viewModel(NewsViewModel.class, new SavedStateHandle());
            news.init(NewsPage.SPORT.getCategory());
            for (int i = 0; i < 1000 && news.getState().getValue() == NewsState.Loading.INSTANCE; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            news.init(NewsPage.SPORT.getCategory()); // the fragment made again keeps its view model
            for (int i = 0; i < 100; i++) { // time for a reload, if one was started
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(NewsPage.SPORT, ((NewsState.Loaded) news.getState().getValue()).getPreselectedPage());
        } finally {
            backend.stop();
        }
    }
}
