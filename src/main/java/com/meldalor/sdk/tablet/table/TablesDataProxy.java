/*
 * Declares how table data is supplied: main quotes and transformed tables arrive as RxJava Single
 * values built from an EventHandler, alongside synchronous catalog lookups by factor id.
 */
package com.meldalor.sdk.tablet.table;

import com.meldalor.sdk.tablet.line.dto.MainQuotes;
import com.meldalor.sdk.tablet.line.util.EventHandler;
import com.meldalor.sdk.tablet.table.internal.TransformedTable;

import io.reactivex.Single;

import java.util.Set;

public interface TablesDataProxy {

    Set<Integer> receiveOnlyEvents();

    Single<MainQuotes> createMainQuotes(EventHandler eventHandler);

    Single<Set<TransformedTable>> createTables(EventHandler eventHandler);

    int getTableNumByFactorId(int factorId);

    boolean isMainQuote(final int factorId);
}
