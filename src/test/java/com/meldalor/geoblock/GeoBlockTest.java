package com.meldalor.geoblock;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backendstub.BackendStub;

import com.meldalor.splash.commons.fon.ui.view.SplashActivity;
import com.solrerix.app.AppStartTest;
import com.solrerix.geoblock.impl.fon.ui.view.GeoAccessDeniedActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The geo block: a caller whose address lies in a blocked country gets the geo-block screen, not the main screen. */
@RunWith(AppStartTest.HostRunner.class)
public class GeoBlockTest {

    @Test(timeout = 120_000)
    public void aCallerFromABlockedCountryGetsTheGeoBlockScreenAndNotTheMainScreen() throws Exception {
        // The stand-in's data, its callers' addresses (it listens on this machine only) put in the US.
        BackendStub backend = AppStartTest.startBackend(AppStartTest.stubDataWith("geo.json", geo -> {
            geo.getAsJsonObject("countryByAddress").addProperty("127.0.0.1", "US");
            geo.getAsJsonObject("countryByAddress").addProperty("0:0:0:0:0:0:0:1", "US");
        }));
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = idleUntil(() -> shadowOf(splash).getNextStartedActivity());
            assertNotNull("the splash opened nothing", next);
            assertEquals(GeoAccessDeniedActivity.class.getName(), next.getComponent().getClassName());

            Activity denied = Robolectric.buildActivity(GeoAccessDeniedActivity.class, next).setup().get();
            List<String> shown = texts(denied.getWindow().getDecorView(), new ArrayList<>());
            // The US text of the stand-in's content (geoBlocking.texts.US).
            assertTrue(String.valueOf(shown), shown.stream().anyMatch(text -> text.contains("not available in the USA")
                    || text.contains("недоступен в США")));
        } finally {
            backend.stop();
        }
    }
}
