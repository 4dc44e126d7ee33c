package com.meldalor.superexpress.impl.fon.ui.delegate;

import static com.solrerix.app.AppStartTest.startBackend;

import backendstub.BackendStub;

import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The superexpress sheet's answer to a refused bet: a stake of 2 000 on a balance of 1 500 is
 * refused by the stand-in for want of funds (stubs/backendstub/Toto.java), and the sheet says so.
 */
@RunWith(AppStartTest.HostRunner.class)
public class BottomSheetSuperexpressBetVMDelegateTest {

    @Test(timeout = 240_000)
    public void aStakeAboveTheBalanceShowsTheBetWasNotAccepted() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk walk = UserWalk.signedIn();
            walk.tap(walk.string("tabbar_item_superexpress_title"));
            walk.tap(walk.string("superexpress_bottom_sheet_carousel_item_bookmakers")).type(0, "2000");
            walk.tap(walk.string("action_place_bet")).shows(walk.string("err_bet_failed"), "Insufficient funds");
        } finally {
            backend.stop();
        }
    }
}
