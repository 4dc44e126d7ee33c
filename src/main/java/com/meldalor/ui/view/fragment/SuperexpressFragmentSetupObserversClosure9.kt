/*
 * Lets through only Resource.Success values of SuperexpressInfoVO and drops every other Resource
 * subtype.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.SuperexpressInfoVO

import io.reactivex.functions.Predicate

internal object SuperexpressFragmentSetupObserversClosure9 : Predicate<Resource<SuperexpressInfoVO>> {

    override fun test(resource: Resource<SuperexpressInfoVO>): Boolean = resource is Resource.Success

}
