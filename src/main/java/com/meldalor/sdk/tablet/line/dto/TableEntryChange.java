/*
 * Describes one change to a table cell: the cell's x/y position plus the affected entry. Two kinds
 * exist, selected by subclass. Factor carries the value and parameter Change, and Block carries
 * the new blocked flag.
 */
package com.meldalor.sdk.tablet.line.dto;

import com.meldalor.sdk.tablet.line.dto.change.Change;

public abstract class TableEntryChange {
    protected final TableEntryPosition position;
    protected final TableEntry entry;

    /**
     * Package-private, so only the nested subclasses create instances. The entry is kept by
     * reference.
     */
    TableEntryChange(TableEntryPosition position, TableEntry entry) {
        this.position = position;
        this.entry = entry;
    }

    /**
     * Position in the table
     */
    public TableEntryPosition getPosition() {
        return position;
    }

    public TableEntry getEntry() {
        return entry;
    }

    @Override
    public String toString() {
        // Needs a non-null position and entry; either one being null throws here.
        return "TableEntryChange{" +
                "x=" + position.x +
                ", y=" + position.y +
                ", entry=" + entry.toPrettyString() +
                '}';
    }

    public static class Factor extends TableEntryChange {
        public final Change change;

        public Factor(int x, int y, TableEntry entry, Change change) {
            super(new TableEntryPosition(x, y), entry);
            this.change = change;
        }
    }

    public static class Block extends TableEntryChange {
        public final boolean isBlocked;

        public Block(int x, int y, TableEntry entry, boolean isBlocked) {
            super(new TableEntryPosition(x, y), entry);
            this.isBlocked = isBlocked;
        }
    }
}
