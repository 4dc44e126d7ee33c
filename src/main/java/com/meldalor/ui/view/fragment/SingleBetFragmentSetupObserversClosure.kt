/*
 * Turns a limits resource into a Serializable value: a Success gives its data, while a Success
 * with null data or any other state gives its own hash code.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LimitsVO
import io.reactivex.functions.Function
import java.io.Serializable

internal object SingleBetFragmentSetupObserversClosure : Function<Resource<LimitsVO>, Serializable> {

	// Resources without data are keyed by their hash code
	override fun apply(it: Resource<LimitsVO>): Serializable =
			when (it) {
					is Resource.Success -> it.data ?: it.hashCode()
					else                -> it.hashCode()
			}

}
