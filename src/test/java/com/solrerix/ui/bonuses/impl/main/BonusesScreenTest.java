package com.solrerix.ui.bonuses.impl.main;

import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.BulletSpan;

import backendstub.BackendStub;

import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;
import com.solrerix.ui.bonuses.widget.details.BonusInfoMessage;

import java.util.Arrays;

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

    @Test(timeout = 180_000)
    public void aBonusDescriptionWithAListOfItemsPutsABulletBeforeEachItem() throws Exception {
        UserWalk walk = UserWalk.signedIn();
        walk.drawer().scrollTo(walk.string("drawer_bonus_and_promo")).tap(walk.string("drawer_bonus_and_promo"));
        walk.shows("Bonus 1000");
        // A bonus's full description as the backend sends it: a title line, then items after "**" parted by <br/>.
        Spanned text = (Spanned) new BonusInfoMessage("Where it counts\n** Sport<br/>** Casino<br/>** TV").get(walk.screen);

        assertEquals("Where it counts\nSport\nCasino\nTV", text.toString());
        BulletSpan[] bullets = text.getSpans(0, text.length(), BulletSpan.class);
        int[] starts = Arrays.stream(bullets).mapToInt(text::getSpanStart).sorted().toArray();
        assertArrayEquals(new int[] {16, 22, 29}, starts);
    }
}
