/*
 * Base for a change to one main-quote table entry, with two variants: Factor carries a Change for
 * the entry, and Block carries whether the entry is now blocked. Callers tell them apart by
 * subclass.
 */
package com.meldalor.sdk.tablet.line.dto;

import com.meldalor.sdk.tablet.line.dto.change.Change;

public abstract class MainQuoteChange {
    private final TableEntry entry;

    public MainQuoteChange(TableEntry entry) {
        this.entry = entry;
    }

    public TableEntry getEntry() {
        return entry;
    }

    public static class Factor extends MainQuoteChange {
        public final Change change;

        public Factor(TableEntry entry, Change change) {
            super(entry);
            this.change = change;
        }
    }

    public static class Block extends MainQuoteChange {
        public final boolean isBlocked;

        public Block(TableEntry entry, boolean isBlocked) {
            super(entry);
            this.isBlocked = isBlocked;
        }
    }
}
