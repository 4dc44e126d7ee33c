package com.meldalor.navigation.commons.domain;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import backendstub.BackendStub;

import com.meldalor.line.impl.fon.ui.view.LineFragment;
import com.meldalor.navigation.api.domain.data.UriHandleResult;
import com.meldalor.top.impl.fon.ui.view.TopFragment;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A short link of the site (/s/{alias}), opened with the app: IntentHandler asks for the address that it
 * stands for (shortLinks/getFull) and opens that, here a news story; a short link that stands for nothing
 * opens the main screen. A link to a sport that the line lacks, opened from a screen, opens the line.
 */
@RunWith(AppStartTest.HostRunner.class)
public class ShortLinkTest {

    @Test(timeout = 180_000)
    public void aShortLinkOpensTheStoryItStandsFor() throws Exception {
        opened("first-bonus", "A first deposit bonus", "Up to 10,000.");
    }

    @Test(timeout = 180_000)
    public void aShortLinkThatStandsForNothingOpensTheMainScreen() throws Exception {
        opened("no-such-link", "Spartak");
    }

    /** The line is the fallback of a sport that the line lacks; the handler reports it opened, not an error. */
    @Test(timeout = 180_000)
    public void aLinkToASportThatTheLineLacksOpensTheLine() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk walk = UserWalk.linked("http://" + backend.hostAndPort() + "/s/no-such-link").shows("Spartak");
            FragmentManager screens = ((FragmentActivity) walk.screen).getSupportFragmentManager();
            TopFragment top = (TopFragment) UserWalk.find(screens, TopFragment.class);
            Uri link = Uri.parse("http://" + backend.hostAndPort() + "/sports/no-such-sport");
            assertEquals(UriHandleResult.Ok.INSTANCE, UserWalk.await(top.getIntentHandler().handleUri(link, null, null, null)));
            assertNotNull(idleUntil(() -> UserWalk.find(screens, LineFragment.class)));
        } finally {
            backend.stop();
        }
    }

    private static void opened(String alias, String... shown) throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk.linked("http://" + backend.hostAndPort() + "/s/" + alias).shows(shown);
        } finally {
            backend.stop();
        }
    }
}
