/*
 * Orders markets by ascending id, using compareValues on the two ids.
 */
package com.solrerix.worldcup.impl.fon.domain.mapper

import com.meldalor.core.sportbook.api.event.Market

class MarketIdComparator: Comparator<Market> {
	override fun compare(o1: Market, o2: Market): Int {
		return compareValues(o1.id, o2.id)
	}
}
