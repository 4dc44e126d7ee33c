package com.meldalor.navigation.commons.domain;

import static com.solrerix.app.AppStartTest.startBackend;

import backendstub.BackendStub;

import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A short link of the site (/s/{alias}), opened with the app: IntentHandler asks for the address that it
 * stands for (shortLinks/getFull) and opens that, here a news story; a short link that stands for nothing
 * opens the main screen.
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

    private static void opened(String alias, String... shown) throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk.linked("http://" + backend.hostAndPort() + "/s/" + alias).shows(shown);
        } finally {
            backend.stop();
        }
    }
}
