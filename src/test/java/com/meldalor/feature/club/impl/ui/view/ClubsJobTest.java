package com.meldalor.feature.club.impl.ui.view;

import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import backendstub.BackendStub;

import com.meldalor.feature.club.commons.R;
import com.meldalor.feature.club.commons.ui.util.DistanceFormatter;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The betting clubs as a user finds them from the drawer, against the stand-in's clubs
 * (stubs/backendstub/data/features.json "clubs", served by Contents.java): the clubs of the map's area
 * (the device's place) listed, and a search among them.
 */
@RunWith(AppStartTest.HostRunner.class)
public class ClubsJobTest {

    @Test(timeout = 240_000)
    public void theClubsOfTheMapsAreaAreListedAndASearchNarrowsThem() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk walk = UserWalk.signedIn();
            // The user has let the app know the device's location.
            shadowOf(walk.screen.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            walk.drawer().scrollTo(walk.string("section_addresses")).tap(walk.string("section_addresses"));
            walk.tap("clubs pager title list").shows("Moscow, 7 Tverskaya St");
            // A search for a street of another city finds none of the clubs around; the street's name finds its club.
            walk.tap("Search").type(0, "Nevsky").lacks("Moscow, 7 Tverskaya St");
            walk.type(0, "tverskaya").shows("Moscow, 7 Tverskaya St");
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aClubTenKilometresAwayReadsTenKilometres() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.clubs_distance_kilometers, "10"),
                DistanceFormatter.INSTANCE.format(10_000f).get(context));
    }
}
