package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ItemRepository {
    /**
     * Suspend functions: each returns COROUTINE_SUSPENDED or the bank list.
     */
    Object loadItems(String query, Continuation<? super List<SbpBank>> continuation);

    Object loadAllItems(Continuation<? super List<SbpBank>> continuation);

    /**
     * Not suspending; stores the bank id as the latest used bank.
     */
    void clearItems(String query);

    Object fetchItems(Continuation<? super List<SbpBank>> continuation);
}
