package com.solrerix.ui.bonuses.impl.main;

import static com.solrerix.app.AppStartTest.startBackend;

import backendstub.BackendStub;

import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The bonuses screen from the drawer: the client's bonus (with its deposit offer), free bet and casino
 * free spins (casino/getFreespins, on in the stand-in's config) are listed; the casino filter leaves
 * the free spins alone.
 */
@RunWith(AppStartTest.HostRunner.class)
public class BonusesScreenTest {

    private BackendStub backend;

    @Before
    public void start() throws Exception {
        backend = startBackend();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test(timeout = 180_000)
    public void theClientsRewardsAreListedAndTheCasinoFilterKeepsTheFreeSpins() throws Exception {
        UserWalk walk = UserWalk.signedIn();
        String freeSpins = walk.string("bonuses_rewards_item_type_freespin");
        String freeBet = walk.string("bonuses_rewards_item_type_freebet");
        walk.drawer().scrollTo(walk.string("drawer_bonus_and_promo")).tap(walk.string("drawer_bonus_and_promo"));
        // The rewards stand one under another under the banners, further down the list as a user scrolls it.
        String bonus = walk.string("bonuses_rewards_item_type_bonus");
        walk.shows("Bonus 1000", freeSpins).scrollTo(bonus).shows(bonus).scrollTo(freeBet).shows(freeBet);

        walk.tap(walk.string("bonuses_rewards_kind_filter_option_casino"));
        walk.lacks(freeBet).shows(freeSpins);
    }
}
