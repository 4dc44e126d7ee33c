/*
 * Exposes the Reactive Streams Subscription held by implementers such as LiveDataWithSubscription.
 */
package com.meldalor.core.commons.utils.livedata;

import org.reactivestreams.Subscription;

public interface SubscriptionOwner {

    Subscription getSubscription();
}
