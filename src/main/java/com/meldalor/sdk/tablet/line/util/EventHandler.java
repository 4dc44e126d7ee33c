/*
 * Holds the per-event line state: the Event, its main quotes and table group handlers, the custom
 * factors that belong to tables, and the latest factor changes. Package code pushes updates
 * through the package-private apply and check methods. Each of these updates state and emits on a
 * relay, which observers read through hasTables, isBlocked, getMiscs and getEventRenewal. Handlers
 * are equal when their events are equal.
 */
package com.meldalor.sdk.tablet.line.util;

import com.meldalor.core.util.GeneralUtils;
import com.meldalor.sdk.line.model.Event;
import com.meldalor.sdk.tablet.line.dto.EventMiscs;
import com.meldalor.sdk.tablet.line.dto.TableEntry;
import com.meldalor.sdk.tablet.line.dto.change.Change;
import com.meldalor.sdk.tablet.line.response.JsCustomFactor;
import com.meldalor.sdk.tablet.table.TablesDataProxy;
import com.meldalor.sdk.tablet.table.internal.TransformedTable;
import com.meldalor.sdk.util.Constants;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EventHandler implements Comparable {

    private final Event event;
    private final TablesDataProxy tablesDataProxy;
    private final TableGroupHandler tableGroupHandler;
    private final MainQuotesHandler mainQuotesHandler;

    /**
     * Membership uses JsCustomFactor equality, that is the (e, f) pair. hasTables stays true while
     * the set is non-empty.
     */
    private final Set<JsCustomFactor> jsTableCustomFactors; // used to check whether it has tables

    private final BehaviorRelay<Boolean> hasTablesRelay;
    private final BehaviorRelay<Boolean> isBlockedRelay;

    private final BehaviorRelay<EventMiscs> miscsRelay;
    /**
     * A publish relay keeps no value, so only subscribers present at acceptRenewal see the signal.
     */
    private final PublishRelay<Object> renewalRelay;

    /**
     * Keyed by the new factor's f. A later change to the same factor replaces the earlier one, and
     * the map fills until clearFactorChanges empties it.
     */
    private final Map<Integer, Change> factorChanges;

    EventHandler(Event event, TablesDataProxy tablesDataProxy) {
        this.event = event;
        this.tablesDataProxy = tablesDataProxy;
        this.tableGroupHandler = new TableGroupHandler(this);
        this.mainQuotesHandler = new MainQuotesHandler(this, tablesDataProxy);
        jsTableCustomFactors = new HashSet<>();
        factorChanges = new HashMap<>();
        // Seeded from the event's current block flag and from "no tables", so both relays hold a
        // value from the start.
        isBlockedRelay = BehaviorRelay.createDefault(event.isBlocked());
        hasTablesRelay = BehaviorRelay.createDefault(false);

        miscsRelay = BehaviorRelay.createDefault(new EventMiscs(event));

        renewalRelay = PublishRelay.create();
    }

    public Event getEvent() {
        return event;
    }

    public Observable<Boolean> hasTables() {
        // distinctUntilChanged drops repeats, because checkIfHasTables emits after every add or
        // remove even when the answer is unchanged.
        return hasTablesRelay.distinctUntilChanged();
    }

    public Boolean getHasTables() {
        return hasTablesRelay.getValue();
    }

    public TableGroupHandler getTableGroupHandler() {
        return tableGroupHandler;
    }


    public MainQuotesHandler getMainQuotesHandler() {
        return mainQuotesHandler;
    }

    public Observable<Boolean> isBlocked() {
        return isBlockedRelay.distinctUntilChanged();
    }

    public Boolean getIsBlocked() {
        return isBlockedRelay.getValue();
    }

    public Observable<EventMiscs> getMiscs() {
        // Not filtered for repeats: every applyMiscs call emits a new EventMiscs built from the
        // event.
        return miscsRelay;
    }

    public Observable<Object> getEventRenewal() {
        return renewalRelay;
    }

    public Set<JsCustomFactor> getTableCustomFactors() {
        // Returns the live set, not a copy. Changes made through it reach hasTables only at the
        // next apply call.
        return jsTableCustomFactors;
    }

    /**
     * Looks in the main quotes first and only then in the table that holds the factor. Returns
     * null when neither has it.
     */
    public TableEntry findEntryByFactorId(int factorId) {
        TableEntry tableEntry = mainQuotesHandler.findEntryByFactorId(factorId);
        if (tableEntry != null) {
            return tableEntry;
        } else {
            TransformedTable transformedTable = tableGroupHandler.findTableByFactorId(factorId);
            if (transformedTable == null)
                return null;

            return transformedTable.findEntryByFactorId(factorId);
        }
    }

    int getTableNumByFactorId(int factorId) {
        return tablesDataProxy.getTableNumByFactorId(factorId);
    }

    Single<Set<TransformedTable>> createTables() {
        return tablesDataProxy.createTables(this);
    }

    void applyTableFactorsChanged(List<JsCustomFactor> customFactors) {
        // HashSet.addAll keeps an element already present with the same (e, f), so an updated
        // factor does not replace the stored instance.
        jsTableCustomFactors.addAll(customFactors);
        checkIfHasTables();
    }

    void applyTableFactorsRemoved(List<JsCustomFactor> customFactors) {
        jsTableCustomFactors.removeAll(customFactors);
        checkIfHasTables();
    }

    private void checkIfHasTables() {
        hasTablesRelay.accept(!jsTableCustomFactors.isEmpty());
    }

    void checkIfBlocked() {
        isBlockedRelay.accept(event.isBlocked());
    }

    void applyBlockedFactors(Set<Integer> blockedFactorIds) {
        mainQuotesHandler.applyBlockedFactors(blockedFactorIds);
        tableGroupHandler.applyBlockedFactors(blockedFactorIds);
    }

    void applyMiscs() {
        miscsRelay.accept(new EventMiscs(event));
    }

    void applyFactorChanged(JsCustomFactor oldFactor, JsCustomFactor newFactor) {
        // getF gives null for a factor whose f is 0, and null then becomes the map's key.
        factorChanges.put(newFactor.getF(), Change.create(oldFactor, newFactor));
    }

    void clearFactorChanges() {
        factorChanges.clear();
    }

    public Change getFactorChangeById(Integer factorId) {
        return factorChanges.get(factorId);
    }

    public Map<Integer, Change> getFactorChanges() {
        return factorChanges;
    }

    public List<TransformedTable> getTables() {
        return tableGroupHandler.getTables();
    }


    void acceptRenewal() {
        renewalRelay.accept(Constants.OBJECT);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EventHandler)) return false;
        EventHandler that = (EventHandler) o;
        return GeneralUtils.equals(event, that.event);
    }

    @Override
    public int hashCode() {
        return event.hashCode();
    }

    @Override
    public int compareTo(Object o) {
        // Casts without checking, so a non-EventHandler argument throws ClassCastException. The
        // order comes from the events' sport sort order.
        EventHandler another = (EventHandler) o;
        return event.getJsSportSortOrder().compareTo(another.event.getJsSportSortOrder());
    }
}
