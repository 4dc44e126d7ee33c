package com.meldalor.subscription.commons.domain.usecase;

import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static com.solrerix.app.UserWalk.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backendstub.BackendStub;

import com.meldalor.core.api.data.EventSubscriptionType;
import com.meldalor.core.api.data.Resource;
import com.meldalor.core.sportbook.api.event.LineType;
import com.meldalor.subscription.api.domain.data.EventSubscription;
import com.meldalor.subscription.api.domain.data.ResultSubscription;
import com.meldalor.subscription.api.domain.usecase.ICouponSubscriptionUC;
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Subscriptions to events, as the event page makes them through the app's graph, once the app has
 * started and registered its push token with the stand-in (stubs/backendstub/Clients.java, which
 * takes a subscription only from a registered device): a result subscription goes to the server
 * (mobile/subscribe), a favourite stays on the device; both are listed once
 * the device's store has them, and My bets lists them, the live event with its score.
 */
@RunWith(AppStartTest.HostRunner.class)
public class EventSubscriptionTest {

    @Test(timeout = 240_000)
    public void aResultSubscriptionAndAFavouriteAreListed() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk walk = UserWalk.signedIn();
            IEventSubscriptionUC subscriptions = provided(IEventSubscriptionUC.class);
            assertTrue(await(subscriptions.subscribe(5001, LineType.LIVE, EventSubscriptionType.EVENT_RESULT)));
            assertTrue(await(subscriptions.subscribe(5003, LineType.UPCOMING, EventSubscriptionType.FAVORITE)));

            Map<Integer, String> listed = new TreeMap<>();
            for (EventSubscription subscription : await(subscriptions.getRxEventSubscriptions()
                    .filter(all -> all.size() == 2).firstOrError()).values()) {
                listed.put(subscription.getEventId(), subscription.getTeam1() + " " + subscription.getSubscriptionType());
            }
            assertEquals("{5001=Spartak EVENT_RESULT, 5003=Dynamo FAVORITE}", listed.toString());
            walk.tapTag("MY_BETS").shows("Spartak", "Zenit", "1", "0", "Dynamo", "Krasnodar");
        } finally {
            backend.stop();
        }
    }

    @Test(timeout = 240_000)
    public void aCouponSubscriptionTheServerRefusesSendsNoSuccessNotice() throws Exception {
        BackendStub backend = startBackend();
        try {
            // No main screen has started, so the device has not registered for push and the stand-in refuses.
            ICouponSubscriptionUC coupons = provided(ICouponSubscriptionUC.class);
            List<ResultSubscription> notices = new CopyOnWriteArrayList<>();
            coupons.getRxResultSubscribeNotification().subscribe(notices::add);
            Resource<?> result = await(coupons.subscribe("70000001", true, true));
            assertTrue(String.valueOf(result), result instanceof Resource.Error);
            assertEquals("[]", notices.toString());
        } finally {
            backend.stop();
        }
    }
}
