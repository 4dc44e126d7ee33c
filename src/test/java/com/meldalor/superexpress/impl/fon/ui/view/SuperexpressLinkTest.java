package com.meldalor.superexpress.impl.fon.ui.view;

import static com.solrerix.app.AppStartTest.startBackend;

import backendstub.BackendStub;

import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A superexpress link of the site, opened with the app (IntentHandler's handleUri): it opens the app's
 * superexpress screen with the stand-in's draw (stubs/backendstub/data/toto.json: draw 1201, its games
 * the line's events, Avangard — Ak Bars among them), signed out.
 */
@RunWith(AppStartTest.HostRunner.class)
public class SuperexpressLinkTest {

    @Test(timeout = 180_000)
    public void theSuperexpressLinkOpensTheDraw() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk walk = UserWalk.linked("http://" + backend.hostAndPort() + "/superexpress");
            walk.shows(walk.string("superexpress_toolbar_title_superexpress"), "Avangard", "Ak Bars");
        } finally {
            backend.stop();
        }
    }
}
