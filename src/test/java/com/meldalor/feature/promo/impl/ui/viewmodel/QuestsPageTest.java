package com.meldalor.feature.promo.impl.ui.viewmodel;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertNotNull;

import androidx.lifecycle.SavedStateHandle;

import backendstub.BackendStub;

import com.meldalor.core.api.ui.vo.IViewObject;
import com.meldalor.promo.api.ui.data.PromoPayload;
import com.solrerix.app.AppStartTest;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Quests: the drawer's quests page shows the promotion page of the content (Content.UserPage "promo"). */
@RunWith(AppStartTest.HostRunner.class)
public class QuestsPageTest {

    @Test(timeout = 120_000)
    public void theQuestsPageShowsThePromotionsText() throws Exception {
        BackendStub backend = startBackend();
        try {
            PromoViewModel page = provided(PromoViewModel.class,
                    new SavedStateHandle(Collections.singletonMap("payload", new PromoPayload())));
            List<IViewObject> items = idleUntil(() -> {
                List<IViewObject> shown = page.getItems().getValue();
                // Its heading, parsed from the page's markup (stubs/backendstub/data/content.json).
                return shown != null && shown.toString().contains("Spring quest") ? shown : null;
            });
            assertNotNull(items);
        } finally {
            backend.stop();
        }
    }
}
