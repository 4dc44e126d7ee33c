/*
 * Keeps the current list of tables for one event handler and rebuilds it whenever factors are
 * added or removed. lazyCreateTables emits one build at subscription, then one more each time
 * applyNewFactors or applyRemovedFactors pushes onto the relay. switchMapSingle drops a build
 * still in flight when a newer trigger arrives. createTables applies the stored blocked factor ids
 * to every new table and saves the list after success, so getTables and findTableByFactorId see
 * the latest completed build. applyBlockedFactors updates the tables already built and also stores
 * the ids for later builds.
 */
package com.meldalor.sdk.tablet.line.util;

import android.util.Pair;

import com.meldalor.sdk.tablet.table.internal.TransformedTable;
import com.meldalor.sdk.util.Constants;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TableGroupHandler {
    private final EventHandler eventHandler;
    private List<TransformedTable> tables;
    /**
     * Replaced by reference in applyBlockedFactors and reapplied to each table that createTables
     * builds afterwards.
     */
    private Collection<Integer> blockedFactors;
    private PublishRelay<Object> recreateTables;

    /*package*/ TableGroupHandler(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
        this.tables = new ArrayList<>();
        this.blockedFactors = new HashSet<>();
        this.recreateTables = PublishRelay.create();
    }

    public Observable<Pair<EventHandler, List<TransformedTable>>> lazyCreateTables() {
        // observeOn sits upstream of startWith, so the initial item is emitted on the subscribing
        // thread and only relay triggers move to the computation scheduler.
        return recreateTables
            .observeOn(Schedulers.computation())
            .startWith(Constants.OBJECT)
            .switchMapSingle(new Function<Object, SingleSource<? extends List<TransformedTable>>>() {
                @Override
                public SingleSource<? extends List<TransformedTable>> apply(Object o) throws Exception {
                    return createTables();
                }
            })
            .map(new Function<List<TransformedTable>, Pair<EventHandler, List<TransformedTable>>>() {
                @Override
                public Pair<EventHandler, List<TransformedTable>> apply(List<TransformedTable> t) throws Exception {
                    return Pair.create(eventHandler, t);
                }
            });
    }

    /*package*/ void applyNewFactors() {
        recreateTables.accept(Constants.OBJECT);
    }

    /*package*/ void applyRemovedFactors() {
        recreateTables.accept(Constants.OBJECT);
    }

    /*package*/ void applyBlockedFactors(Collection<Integer> blockedFactors) {
        // Stored first so that a build finishing later still gets these ids, then pushed into the
        // tables already held.
        this.blockedFactors = blockedFactors;

        for (TransformedTable table : tables) {
            table.applyBlockedFactors(blockedFactors);
        }
    }

    public Single<List<TransformedTable>> createTables() {
        return eventHandler.createTables()
            .map(new Function<Set<TransformedTable>, List<TransformedTable>>() {
                @Override
                public List<TransformedTable> apply(Set<TransformedTable> tables) {
                    for (TransformedTable table : tables) {
                        table.applyBlockedFactors(blockedFactors);
                    }
                    // The set is copied into a list, so table order follows the set's iteration
                    // order.
                    return new ArrayList<>(tables);
                }
            })
            .doAfterSuccess(new Consumer<List<TransformedTable>>() {
                @Override
                public void accept(List<TransformedTable> resultTables) {
                    // Runs only after the list is delivered downstream, and a build cancelled by
                    // switchMapSingle never reaches here, so tables always holds a completed
                    // build.
                    tables = resultTables;
                }
            });
    }

    public List<TransformedTable> getTables() {
        return tables;
    }

    /*package*/ TransformedTable findTableByFactorId(int factorId) {
        // Linear scan that returns the first table holding the factor, or null when none does,
        // including before the first build has finished.
        for (TransformedTable table : tables) {
            if (table.findEntryByFactorId(factorId) != null) {
                return table;
            }
        }
        return null;
    }
}
