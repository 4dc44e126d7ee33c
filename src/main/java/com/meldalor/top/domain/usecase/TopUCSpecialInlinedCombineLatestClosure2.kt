/*
 * Packs a (section filter, events resource) pair and two maps into one Tuple4, in that order.
 * Because the casts are unchecked, an argument of the wrong type fails only at runtime.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.core.util.extensions.Tuple4
import com.meldalor.data.resource.Resource
import com.meldalor.top.domain.TopSectionFilter
import io.reactivex.functions.Function3

internal class TopUCSpecialInlinedCombineLatestClosure2<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {
	@Suppress("UNCHECKED_CAST")
	override fun apply(filterWithEvents: T1, firstMap: T2, secondMap: T3): R {
		// A first argument that is not a Pair throws here; the pair's element types are not
		// checked.
		val (section, events) = filterWithEvents as Pair<TopSectionFilter, Resource<*>>
		val discipline2Markets = firstMap as Map<*, *>
		val disciplinesMet = secondMap as Map<*, *>
		val tuple = Tuple4(section, events, discipline2Markets, disciplinesMet)
		return tuple as R
	}
}
