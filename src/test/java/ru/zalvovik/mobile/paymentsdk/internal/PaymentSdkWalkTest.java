package ru.zalvovik.mobile.paymentsdk.internal;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.startBackend;
import static com.solrerix.app.AppStartTest.texts;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backendstub.BackendStub;

import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import ru.zalvovik.mobile.paymentsdk.internal.feature.root.presentation.RootActivity;

/**
 * A payment through the SDK from the app's deposit form, against the stand-in: the SDK opens on its
 * splash, whose init can't decrypt the client token in this build, so it ends on the SDK's error
 * status, and its button hands the failure back to the app.
 */
@RunWith(AppStartTest.HostRunner.class)
public class PaymentSdkWalkTest {

    private BackendStub backend;

    @Before
    public void start() throws Exception {
        backend = startBackend();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test(timeout = 300_000)
    public void anSbpDepositEndsOnTheSdksErrorStatusWhoseButtonReturnsToTheApp() throws Exception {
        UserWalk walk = UserWalk.signedIn();
        walk.drawer().tap(walk.string("action_pay_short"));
        int star = walk.screen.getResources().getIdentifier("payment_facility_fav_icon_iv", "id", walk.screen.getPackageName());
        walk.tap(view -> view.getId() == star && texts((View) view.getParent(), new ArrayList<>()).toString().startsWith("[Faster"));
        walk.type(0, "700").tap(walk.string("action_pay_short"));

        // The app's own request of the notification permission may come first.
        Intent payment = idleUntil(() -> {
            for (ShadowActivity.IntentForResult started; (started = shadowOf(walk.screen).getNextStartedActivityForResult()) != null; ) {
                if (started.intent.getComponent() != null && started.intent.getComponent().getClassName().equals(RootActivity.class.getName())) return started.intent;
            }
            return null;
        });
        assertNotNull("the SDK was not started", payment);
        Activity sdk = Robolectric.buildActivity(RootActivity.class, payment).setup().get();
        View ok = idleUntil(() -> {
            List<String> shown = texts(sdk.getWindow().getDecorView(), new ArrayList<>());
            return shown.contains("Error title") && shown.contains("Error unknown") ? find(sdk.getWindow().getDecorView(), "Ok") : null;
        });
        assertNotNull("no error status in " + texts(sdk.getWindow().getDecorView(), new ArrayList<>()), ok);
        ok.performClick();

        assertNotNull("the SDK did not finish", idleUntil(() -> sdk.isFinishing() ? sdk : null));
        shadowOf(walk.screen).receiveResult(payment, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        walk.shows(walk.string("deposit_failure_confirm_btn"));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
