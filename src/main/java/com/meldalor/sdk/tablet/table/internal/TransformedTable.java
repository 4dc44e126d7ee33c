/*
 * Holds one event's table of rows and a map from factor ID to entry, so updates from outside reach
 * the right entry. Both apply methods change entries in place rather than replacing them in the
 * map. Equality and hashing use only tableName and num, while ordering uses only num.
 */
package com.meldalor.sdk.tablet.table.internal;

import com.meldalor.core.util.GeneralUtils;
import com.meldalor.sdk.tablet.line.dto.TableEntry;
import com.meldalor.sdk.tablet.line.response.JsCustomFactor;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class TransformedTable implements Comparable<TransformedTable> {

	private int eventId;
	private String tableName;
	private int num;
	private List<TableItem> items;
	private boolean isBuyTable;
	/**
	 * Keyed by factor ID; lookups and both apply methods go only through this map, never through
	 * items.
	 */
	private Map<Integer, TableEntry> factors;

	public TransformedTable(int eventId, String tableName, int num, List<TableItem> items, boolean isBuyTable,
			Map<Integer, TableEntry> factors) {
		this.eventId = eventId;
		this.tableName = tableName;
		this.num = num;
		this.items = items;
		this.isBuyTable = isBuyTable;
		this.factors = factors;
	}

	public String getTableName() {
		return tableName;
	}

	public int getNum() {
		return num;
	}

	public List<TableItem> getItems() {
		return items;
	}

	public boolean isBuyTable() {
		return isBuyTable;
	}

	public TableEntry findEntryByFactorId(int factorId) {
		// Returns null when the factor ID is not in this table.
		return factors.get(factorId);
	}

	public int getEventId() {
		return eventId;
	}

	/**
	 * Apply changed factors to this table
	 * 
	 * @param changedFactors
	 *            map of changed factors
	 * @return {@code true} if some of the entries were updated
	 */
	public boolean applyChangedFactors(Map<Integer, JsCustomFactor> changedFactors) {
		boolean updated = false;
		for (Map.Entry<Integer, JsCustomFactor> customFactor : changedFactors.entrySet()) {
			// IDs not in this table are skipped. The loop never stops early, so every matching
			// entry is updated, and the flag becomes true if any update reports a change.
			if (factors.containsKey(customFactor.getKey()) && factors.get(customFactor.getKey()).update(customFactor.getValue())) {
				updated = true;
			}
		}
		return updated;
	}

	/**
	 * Apply blocked factors to this table
	 * 
	 * @param blockedFactors
	 *            collection of blocked factor IDs
	 */
	public void applyBlockedFactors(Collection<Integer> blockedFactors) {
		for (Integer blockedFactor : blockedFactors) {
			if (factors.containsKey(blockedFactor)) {
				// Only ever sets blocked to true, and IDs missing from factors are ignored.
				factors.get(blockedFactor).setBlocked(true);
			}
		}
	}

	@Override
	public int compareTo(TransformedTable another) {
		// A null argument sorts before this table.
		if (another == null) {
			return 1;
		}
		// Gives ascending order by num: for example, 2 against 5 gives -3.
		return this.num - another.getNum();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		TransformedTable that = (TransformedTable) o;
		// Tables with equal num and tableName are equal even if eventId, items or factors differ;
		// tableName must be non-null here.
		return num == that.num && tableName.equals(that.tableName);
	}

	@Override
	public int hashCode() {
		return GeneralUtils.hash(tableName, num);
	}

}
