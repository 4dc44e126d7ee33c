/*
 * Holds the main quotes built for one event handler and keeps them current. The stream from
 * lazyCreateMainQuotes asks the tables proxy to build the quotes once on subscription and again
 * after each applyUpdateFactors call, and stores every result. Between rebuilds,
 * applyChangedFactors and applyBlockedFactors patch the stored entries in place; both do nothing
 * until the first build has arrived.
 */
package com.meldalor.sdk.tablet.line.util;

import android.util.Pair;

import com.meldalor.sdk.tablet.line.dto.MainQuotes;
import com.meldalor.sdk.tablet.line.dto.TableEntry;
import com.meldalor.sdk.tablet.line.response.JsCustomFactor;
import com.meldalor.sdk.tablet.table.TablesDataProxy;
import com.meldalor.sdk.util.Constants;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;

public class MainQuotesHandler {

    private final EventHandler eventHandler;
    private final TablesDataProxy tablesDataProxy;

    /**
     * A PublishRelay keeps no value, so rebuild requests made while nobody subscribes are lost.
     */
    private final PublishRelay<Object> mainQuotesChanges;

    private MainQuotes mainQuotes;

    MainQuotesHandler(EventHandler eventHandler, TablesDataProxy tablesDataProxy) {
        this.eventHandler = eventHandler;
        this.tablesDataProxy = tablesDataProxy;
        this.mainQuotesChanges = PublishRelay.create();
    }

    public MainQuotes getMainQuotes() {
        return mainQuotes;
    }

    public Observable<Pair<EventHandler, MainQuotes>> lazyCreateMainQuotes() {
        // startWith is placed after observeOn, so the first build is requested on the subscribing
        // thread and only later ones move to the computation scheduler; switchMapSingle drops a
        // build still running when a new request comes.
        return mainQuotesChanges
                .observeOn(Schedulers.computation())
                .startWith(Constants.OBJECT)
                .switchMapSingle(new Function<Object, SingleSource<? extends MainQuotes>>() {
                    @Override
                    public SingleSource<? extends MainQuotes> apply(Object o) throws Exception {
                        return tablesDataProxy.createMainQuotes(eventHandler);
                    }
                })
                .doOnNext(new Consumer<MainQuotes>() {
                    @Override
                    public void accept(MainQuotes mainQuotes) {
                        MainQuotesHandler.this.mainQuotes = mainQuotes;
                    }
                })
                .map(new Function<MainQuotes, Pair<EventHandler, MainQuotes>>() {
                    @Override
                    public Pair<EventHandler, MainQuotes> apply(MainQuotes mainQuotes) {
                        return Pair.<EventHandler, MainQuotes>create(eventHandler, mainQuotes);
                    }
                });
    }

    /**
     * Entries are looked up by factor id; returns null before the first build or for an unknown
     * factor.
     */
    TableEntry findEntryByFactorId(int factorId) {
        return mainQuotes == null ? null : mainQuotes.getEntries().get(factorId);
    }

    /**
     * Returns true when at least one existing entry reports a change; factors without a factor id
     * are skipped.
     */
    boolean applyChangedFactors(Collection<JsCustomFactor> customFactors) {
        if (mainQuotes == null) {
            return false;
        }

        boolean updated = false;

        for (JsCustomFactor customFactor : customFactors) {
            if (customFactor.getF() == null) continue;

            TableEntry tableEntry = findEntryByFactorId(customFactor.getF());

            if (tableEntry != null && tableEntry.update(customFactor)) {
                updated = true;
            }
        }
        return updated;
    }

    void applyBlockedFactors(Collection<Integer> blockedFactorIds) {
        if (mainQuotes == null) return;

        Collection<TableEntry> entries = mainQuotes.getEntries().values();

        // Each entry's blocked flag is set to whether its factor id is in the given collection,
        // and written only when that differs.
        for (TableEntry entry : entries) {
            boolean blocked = entry.isBlocked();
            boolean isBlocked = blockedFactorIds.contains(entry.getFactorId());

            if (blocked != isBlocked) {
                entry.setBlocked(isBlocked);
            }
        }
    }

    void applyUpdateFactors() {
        mainQuotesChanges.accept(Constants.OBJECT);
    }
}
