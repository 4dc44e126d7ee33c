/*
 * Builds the list items for the legal-info screen. loadItems suspends while it feeds results into
 * the given ScreenStore executor, and buildItems combines a legal-info response and a payment
 * summary into PaymentInfoItem rows.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.zalvovik.mobile.paymentsdk.internal.feature.legalinfo.data.LegalInfoResponse;
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary;

public interface LegalInfoItemsProvider {

    /**
     * Returns Object for the suspending contract: Unit when done, or the suspended marker.
     */
    Object loadItems(StoreExecutor<ScreenStore.Intent, ScreenStore.Action, ScreenStore.ScreenState, LegalInfoStoreFactory.LegalInfoResult, ScreenStore.Label> executor,
            Continuation<? super Unit> continuation);

    List<PaymentInfoItem> buildItems(LegalInfoResponse legalInfoResponse, PaymentSummary paymentSummary);

    int getItemCount();

    int getHeaderCount();
}
