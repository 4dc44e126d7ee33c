package com.meldalor.sdk.helper;

import com.meldalor.core.util.GeneralUtils;
import com.meldalor.sdk.customer_support.model.Ticket;

import java.util.List;

/**
 * <p>
 * Subscriber for paged tickets list.
 * <p>
 * Designed to provide control over tickets load from outside (client side).
 * This prevents from unnecessary page loads in case when only limited amount
 * of tickets is required.
 * <p>
 * Additional page is loaded whenever {@link #requestNext()} is called
 */
public abstract class TicketsSubscriber extends JsSubscriber<List<Ticket>> {

    /**
     * Each call asks the subscription for exactly one more page. Calling it before subscribing
     * fails, because the subscription is still null then.
     */
    public void requestNext() {
        GeneralUtils.requireNonNull(subscription, "Items cannot be requested prior to subscribing");
        subscription.request(1);
    }
}
