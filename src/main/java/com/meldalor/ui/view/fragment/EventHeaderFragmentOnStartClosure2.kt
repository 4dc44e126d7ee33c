/*
 * Unwraps event info from a resource by unchecked cast, so any non-Success value throws
 * ClassCastException; upstream must pass only successes.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.EventInfoVO
import io.reactivex.functions.Function

internal object EventHeaderFragmentOnStartClosure2 : Function<Resource<EventInfoVO>, EventInfoVO> {

    override fun apply(it: Resource<EventInfoVO>) = (it as Resource.Success<EventInfoVO>).data
}
