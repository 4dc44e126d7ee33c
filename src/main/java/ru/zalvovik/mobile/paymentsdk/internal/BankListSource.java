/*
 * Describes a bank list data source: title, enabled, search and loading flags, and the search
 * text, plus suspending calls to load banks and select one.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BankListSource {

    String getTitle();

    boolean isEnabled();

    boolean isSearchMode();

    String getSearchText();

    PaymentStatus getBank();

    int getCount();

    boolean isLoading();

    /**
     * Both suspending methods return Object because they take a Continuation: either the result or
     * the coroutine-suspended marker.
     */
    Object loadBanks(Continuation<? super List<SbpBank>> continuation);

    Object selectBank(SbpBankViewState item, String bankId, Continuation<? super Unit> continuation);
}
