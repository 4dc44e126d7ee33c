/*
 * Thin wrapper that forwards lookups, changed factors and blocked factor ids straight to one
 * TransformedTable, which holds all the state.
 */
package com.meldalor.sdk.tablet.line.util;

import com.meldalor.sdk.tablet.line.dto.TableEntry;
import com.meldalor.sdk.tablet.line.response.JsCustomFactor;
import com.meldalor.sdk.tablet.table.internal.TransformedTable;

import java.util.Collection;
import java.util.Map;

public class TableHandler {
    private final TransformedTable table;

    /*package*/ TableHandler(TransformedTable table) {
        this.table = table;
    }

    public TransformedTable getTable() {
        return table;
    }

    /*package*/ TableEntry findEntryByFactorId(int factorId) {
        return table.findEntryByFactorId(factorId);
    }

    /*package*/ void applyChangedFactors(Map<Integer, JsCustomFactor> factors) {
        // The changed factors are applied in place on the wrapped table, with nothing kept here.
        table.applyChangedFactors(factors);
    }

    /*package*/ void applyBlockedFactors(Collection<Integer> factorIds) {
        table.applyBlockedFactors(factorIds);
    }
}
