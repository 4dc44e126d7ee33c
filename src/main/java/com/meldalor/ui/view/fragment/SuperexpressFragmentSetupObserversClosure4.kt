/*
 * Flags a SuperexpressInfoVO resource that is not a Success, so every other Resource subtype maps
 * to true.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.SuperexpressInfoVO

import io.reactivex.functions.Function

internal object SuperexpressFragmentSetupObserversClosure4 : Function<Resource<SuperexpressInfoVO>, Boolean> {

    override fun apply(resource: Resource<SuperexpressInfoVO>): Boolean = resource !is Resource.Success

}
