/*
 * Three kinds of table row: a heading with only text, a caption with one entry, and a caption with
 * two entries. The base class declares no members, so a caller must know a row's concrete kind to
 * read its values. Constructors store values as given without checks.
 */
package com.meldalor.sdk.tablet.table.internal;

import com.meldalor.sdk.tablet.line.dto.TableEntry;

public abstract class TableItem {

	public static class Title extends TableItem {

		private String title;

		public Title(String title) {
			this.title = title;
		}

		public String getTitle() {
			return title;
		}

	}

	public static class Plain extends TableItem {

		private String title;
		private TableEntry entry;

		public Plain(String title, TableEntry entry) {
			this.title = title;
			this.entry = entry;
		}

		public String getTitle() {
			return title;
		}

		public TableEntry getEntry() {
			return entry;
		}

	}

	public static class Joint extends TableItem {

		private String title;
		private TableEntry entryFirst;
		private TableEntry entrySecond;

		public Joint(String title, TableEntry entryFirst, TableEntry entrySecond) {
			this.title = title;
			this.entryFirst = entryFirst;
			this.entrySecond = entrySecond;
		}

		public String getTitle() {
			return title;
		}

		public TableEntry getEntryFirst() {
			return entryFirst;
		}

		public TableEntry getEntrySecond() {
			return entrySecond;
		}

		/**
		 * Move the first entry to the second place, leaving the first place empty
		 */
		public void moveFirstEntry() {
			// The second slot is overwritten before the first is cleared, so swapping the two
			// lines would lose the entry. After the call, getEntryFirst returns null.
			entrySecond = entryFirst;
			entryFirst = null;
		}

	}

}
