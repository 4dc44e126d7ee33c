/*
 * Subscriber for history operation bundles that pulls one bundle per requestNext call instead of
 * requesting in bulk.
 */
package com.meldalor.sdk.helper;

import com.meldalor.core.util.GeneralUtils;
import com.meldalor.sdk.history.model.HistoryOperationBundle;

public abstract class HistorySubscriber extends JsSubscriber<HistoryOperationBundle> {
    public void requestNext() {
        // onSubscribe must already have stored the subscription; the message covers the case where
        // it has not.
        GeneralUtils.requireNonNull(subscription, "Items cannot be requested prior to subscribing");
        subscription.request(1);
    }
}
