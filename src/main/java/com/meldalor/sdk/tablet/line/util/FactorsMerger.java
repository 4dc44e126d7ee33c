/*
 * Applies a batch of custom factor updates to the shared per-event factor storage and to the
 * main-quote and table handlers that display them. merge first clears every event handler's
 * recorded factor changes. It then updates the storage for each factor and sorts the factor into
 * changed, added or removed groups, keyed by main-quote handler or by event handler. After the
 * loop it applies the changed groups, then the added groups, then the removed groups, so refresh
 * calls happen once per handler per group rather than once per factor. All state it mutates is
 * owned by the LineDataMerger it was built with.
 */
package com.meldalor.sdk.tablet.line.util;

import androidx.collection.ArrayMap;

import com.meldalor.core.util.JsonSerializer;
import com.meldalor.sdk.tablet.line.dto.TableEntry;
import com.meldalor.sdk.tablet.line.response.JsCustomFactor;
import com.meldalor.sdk.tablet.table.TablesDataProxy;
import com.meldalor.sdk.tablet.table.internal.TransformedTable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class FactorsMerger {
    /**
     * Supplies the factor storage, event handlers and tables proxy; merge fetches them anew on
     * every call rather than caching them.
     */
    private final LineDataMerger dataMerger;

    FactorsMerger(LineDataMerger dataMerger) {
        this.dataMerger = dataMerger;
    }

    void merge(List<JsCustomFactor> jsFactors) {
        Map<Integer, Map<Integer, JsCustomFactor>> factorsStorage = dataMerger.getJsCustomFactors();
        Map<Integer, EventHandler> eventHandled = dataMerger.getEventHandlers();
        TablesDataProxy tablesProxy = dataMerger.getTablesDataProxy();
        // Clearing first means the changes recorded by applyFactorChanged below describe only this
        // batch.
        for (EventHandler eventHandler : eventHandled.values()) {
            eventHandler.clearFactorChanges();
        }
        Map<MainQuotesHandler, List<JsCustomFactor>> mainFactorsChanged = new HashMap<>();
        Map<MainQuotesHandler, List<JsCustomFactor>> mainFactorsAdded = new HashMap<>();
        Map<MainQuotesHandler, List<JsCustomFactor>> mainFactorsRemoved = new HashMap<>();
        Map<TransformedTable, Map<Integer, JsCustomFactor>> tableFactorsChanged = new HashMap<>();
        Map<EventHandler, List<JsCustomFactor>> tableEventFactorsChanged = new HashMap<>();
        Map<EventHandler, List<JsCustomFactor>> tableEventFactorsAdded = new HashMap<>();
        Map<EventHandler, List<JsCustomFactor>> tableEventFactorsRemoved = new HashMap<>();

        for (JsCustomFactor factor : jsFactors) {
            // A null v aborts the whole batch; factors earlier in the list have already been
            // written to storage, but none of the final apply steps run.
            if (factor.getV() == null) {
                throw new IllegalArgumentException("JsCustomFactor came with v == null"
                        + JsonSerializer.serialize(factor));
            }
            // Factors missing a factor id or an event id are skipped silently, as are factors
            // whose event has no handler.
            if (factor.getF() == null || factor.getE() == null) {
                continue;
            }
            // The factor id alone decides whether the factor goes to the main-quote path or the
            // table path.
            boolean isMainFactor = tablesProxy.isMainQuote(factor.getF());
            EventHandler eventHandler = eventHandled.get(factor.getE());
            if (eventHandler == null) {
                continue;
            }
            // Storage is updated before classification; a previous factor is returned only when a
            // non-removed factor replaces an existing one.
            JsCustomFactor oldFactor = updateCustomFactors(factorsStorage, factor);
            if (oldFactor != null) {
                eventHandler.applyFactorChanged(oldFactor, factor);
            }

            if (isMainFactor) {
                accumulateMainFactor(factor, eventHandler, mainFactorsChanged, mainFactorsAdded, mainFactorsRemoved);
            }
            else {
                accumulateTableFactor(factor, eventHandler,
                        tableFactorsChanged, tableEventFactorsChanged, tableEventFactorsAdded, tableEventFactorsRemoved);
            }
        }
        applyChangedFactors(eventHandled, mainFactorsChanged, tableFactorsChanged, tableEventFactorsChanged);
        applyNewFactors(mainFactorsAdded, tableEventFactorsAdded);
        applyRemovedFactors(mainFactorsRemoved, tableEventFactorsRemoved);
    }

    /**
     * For example, with storage {7: {3: A}}, a non-removed factor B with e=7 and f=3 returns A and
     * leaves {7: {3: B}}, while a removed one deletes key 3 and returns null. An empty per-event
     * map is created even when the first factor seen for an event is a removal.
     */
    private JsCustomFactor updateCustomFactors(Map<Integer, Map<Integer, JsCustomFactor>> factorsStorage,
                                             JsCustomFactor factor) {
        Map<Integer, JsCustomFactor> eventFactors;
        if (factorsStorage.containsKey(factor.getE())) {
            eventFactors = factorsStorage.get(factor.getE());
        } else {
            eventFactors = new ArrayMap<>();
            factorsStorage.put(factor.getE(), eventFactors);
        }
        JsCustomFactor oldFactor = null;
        if (factor.isRemoved()) {
            eventFactors.remove(factor.getF());
        }
        else {
            oldFactor = eventFactors.remove(factor.getF());
            eventFactors.put(factor.getF(), factor);
        }
        return oldFactor;
    }

    private void accumulateMainFactor(JsCustomFactor factor, EventHandler eventHandler,
                                      Map<MainQuotesHandler, List<JsCustomFactor>> accumulatedChanged,
                                      Map<MainQuotesHandler, List<JsCustomFactor>> accumulatedAdded,
                                      Map<MainQuotesHandler, List<JsCustomFactor>> accumulatedRemoved) {
        // A removal is grouped as removed whether or not an entry exists; otherwise a missing
        // entry means added and an existing one means changed.
        TableEntry entry = eventHandler.getMainQuotesHandler().findEntryByFactorId(factor.getF());
        if (factor.isRemoved()) {
            CollectionsHelper.addOrInsertList(accumulatedRemoved,
                    eventHandler.getMainQuotesHandler(), factor);
        }
        else if (entry == null) {
            CollectionsHelper.addOrInsertList(accumulatedAdded,
                    eventHandler.getMainQuotesHandler(), factor);
        }
        else {
            CollectionsHelper.addOrInsertList(accumulatedChanged,
                    eventHandler.getMainQuotesHandler(), factor);
        }
    }

    private void accumulateTableFactor(JsCustomFactor factor, EventHandler eventHandler,
                                       Map<TransformedTable, Map<Integer, JsCustomFactor>> accumulatedFactors,
                                       Map<EventHandler, List<JsCustomFactor>> accumulatedChanged,
                                       Map<EventHandler, List<JsCustomFactor>> accumulatedAdded,
                                       Map<EventHandler, List<JsCustomFactor>> accumulatedRemoved) {
        // Same classification as the main path, but a changed factor is also stored per table
        // under its factor id, so a repeated factor id for one table in a batch keeps only the
        // last one.
        TransformedTable table = eventHandler.getTableGroupHandler().findTableByFactorId(factor.getF());
        if (factor.isRemoved()) {
            CollectionsHelper.addOrInsertList(accumulatedRemoved,
                    eventHandler, factor);
        }
        else if (table == null) {
            CollectionsHelper.addOrInsertList(accumulatedAdded,
                    eventHandler, factor);
        }
        else {
            CollectionsHelper.addOrInsertMap(accumulatedFactors,
                    table, factor.getF(), factor);
            CollectionsHelper.addOrInsertList(accumulatedChanged,
                    eventHandler, factor);
        }
    }

    private void applyChangedFactors(Map<Integer, EventHandler> eventHandlerMap,
                                     Map<MainQuotesHandler, List<JsCustomFactor>> accumulatedChanged,
                                     Map<TransformedTable, Map<Integer, JsCustomFactor>> accumulatedFactorsChanged,
                                     Map<EventHandler, List<JsCustomFactor>> accumulatedTableEventFactorsChanged) {
        for (Map.Entry<MainQuotesHandler, List<JsCustomFactor>> entry : accumulatedChanged.entrySet()) {
            MainQuotesHandler mainQuotesHandler = entry.getKey();
            // The follow-up refresh runs only when the handler reports that the changed factors
            // produced data.
            boolean hasData = mainQuotesHandler.applyChangedFactors(entry.getValue());
            if (hasData) {
                mainQuotesHandler.applyUpdateFactors();
            }
        }
        // Table changes are handed to each event handler before the per-table updates are applied
        // below.
        for (Map.Entry<EventHandler, List<JsCustomFactor>> entry : accumulatedTableEventFactorsChanged.entrySet()) {
            EventHandler eventHandler = entry.getKey();
            eventHandler.applyTableFactorsChanged(entry.getValue());
        }
        // Collecting event ids in a set ensures each event's table group is refreshed once, even
        // when several of its tables changed.
        Set<Integer> changedEventIds = new HashSet<>();
        for (Map.Entry<TransformedTable, Map<Integer, JsCustomFactor>> entry
                : accumulatedFactorsChanged.entrySet()) {
            TransformedTable table = entry.getKey();
            boolean hasData = table.applyChangedFactors(entry.getValue());
            if (hasData) {
                changedEventIds.add(table.getEventId());
            }
        }
        for (Integer eventId : changedEventIds) {
            // The handler is looked up again by the table's event id; ids without a handler are
            // skipped.
            EventHandler eventHandler = eventHandlerMap.get(eventId);
            if (eventHandler != null) {
                eventHandler.getTableGroupHandler().applyNewFactors();
            }
        }
    }

    private void applyNewFactors(Map<MainQuotesHandler, List<JsCustomFactor>> accumulatedMainNewFactors,
                                 Map<EventHandler, List<JsCustomFactor>> accumulatedTabledEventNewFactors) {
        // Only the handler key is used here: the new factor lists are not passed, and
        // applyUpdateFactors is called once per main handler that received new factors.
        for (Map.Entry<MainQuotesHandler, List<JsCustomFactor>> entry : accumulatedMainNewFactors.entrySet()) {
            MainQuotesHandler mainQuotesHandler = entry.getKey();
            mainQuotesHandler.applyUpdateFactors();
        }
        for (Map.Entry<EventHandler, List<JsCustomFactor>> entry : accumulatedTabledEventNewFactors.entrySet()) {
            EventHandler eventHandler = entry.getKey();
            // The handler receives the new table factors before its table group refreshes.
            eventHandler.applyTableFactorsChanged(entry.getValue());
            eventHandler.getTableGroupHandler().applyNewFactors();
        }
    }

    private void applyRemovedFactors(Map<MainQuotesHandler, List<JsCustomFactor>> accumulatedMainRemovedFactors,
                                     Map<EventHandler, List<JsCustomFactor>> accumulatedTabledEventRemovedFactors) {
        // As with additions, each main handler with removals gets a single refresh call, and the
        // factor list itself is not passed.
        for (Map.Entry<MainQuotesHandler, List<JsCustomFactor>> entry : accumulatedMainRemovedFactors.entrySet()) {
            MainQuotesHandler mainQuotesHandler = entry.getKey();
            mainQuotesHandler.applyUpdateFactors();
        }
        for (Map.Entry<EventHandler, List<JsCustomFactor>> entry : accumulatedTabledEventRemovedFactors.entrySet()) {
            EventHandler eventHandler = entry.getKey();
            // Removed factors go to the event handler first, then its table group refreshes.
            eventHandler.applyTableFactorsRemoved(entry.getValue());
            eventHandler.getTableGroupHandler().applyRemovedFactors();
        }
    }
}
