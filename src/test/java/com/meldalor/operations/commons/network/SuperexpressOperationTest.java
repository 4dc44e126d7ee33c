package com.meldalor.operations.commons.network;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.startBackend;
import static com.solrerix.app.AppStartTest.texts;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backendstub.BackendStub;

import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;
import com.solrerix.bets.impl.ui.view.BettingHistoryFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A superexpress bet among the client's operations (session/client/lastOperations, its bet type in
 * dictionaries/clientOperationsBetTypes): after a bet of 50 on the superexpress tab, the finances'
 * bets tab (drawer, Profile) lists it with its stake, coupon number and bet type.
 */
@RunWith(AppStartTest.HostRunner.class)
public class SuperexpressOperationTest {

    @Test(timeout = 240_000)
    public void theFinancesBetsTabListsASuperexpressBet() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk walk = UserWalk.signedIn();
            walk.tap(walk.string("tabbar_item_superexpress_title"));
            walk.tap(walk.string("superexpress_bottom_sheet_carousel_item_bookmakers")).type(0, "50");
            walk.tap(walk.string("action_place_bet")).shows(walk.string("bet_success"));
            String profile = walk.string("section_profile");
            walk.drawer().scrollTo(profile).tap(profile).shows(walk.string("profile_section_bets"));
            List<String> row = Arrays.asList("50", String.format(walk.string("profile_marker_number_format"), "90000001"), "Superexpress");
            assertNotNull(row + " not in the bets tab", idleUntil(() -> {
                Fragment bets = UserWalk.find(((FragmentActivity) walk.screen).getSupportFragmentManager(), BettingHistoryFragment.class);
                return bets != null && bets.getView() != null && texts(bets.getView(), new ArrayList<>()).containsAll(row) ? true : null;
            }));
        } finally {
            backend.stop();
        }
    }
}
