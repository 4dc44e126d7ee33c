/*
 * Gives true only for a successful resource with a positive id; a Success with id 0 or below, or
 * any non-Success, gives false.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.SuperexpressInfoVO

import io.reactivex.functions.Function

internal object SuperexpressFragmentSetupObserversClosure5 : Function<Resource<SuperexpressInfoVO>, Boolean> {

    override fun apply(resource: Resource<SuperexpressInfoVO>): Boolean =
            resource is Resource.Success && resource.data.id > 0

}
