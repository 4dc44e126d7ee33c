/*
 * Filter predicate that passes only successful event info resources; every other state is dropped
 * from the stream.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.EventInfoVO
import io.reactivex.functions.Predicate

internal object EventHeaderFragmentOnStartClosure : Predicate<Resource<EventInfoVO>> {

    override fun test(it: Resource<EventInfoVO>) = it is Resource.Success
}
