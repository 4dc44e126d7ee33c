/*
 * Extracts the id from a SuperexpressInfoVO resource; only Resource.Success values may be passed,
 * because any other subtype makes the cast throw.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.SuperexpressInfoVO

import io.reactivex.functions.Function

internal object SuperexpressFragmentSetupObserversClosure10 : Function<Resource<SuperexpressInfoVO>, Int> {

    override fun apply(resource: Resource<SuperexpressInfoVO>): Int =
            (resource as Resource.Success<SuperexpressInfoVO>).data.id

}
