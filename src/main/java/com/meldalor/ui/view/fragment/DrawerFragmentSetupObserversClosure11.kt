/*
 * RxJava filter predicate that lets through only session resources in the Success state and drops
 * any other Resource state.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.SessionInfoVO

import io.reactivex.functions.Predicate

internal object DrawerFragmentSetupObserversClosure11 : Predicate<Resource<SessionInfoVO>> {

    override fun test(it: Resource<SessionInfoVO>): Boolean = it is Resource.Success
}
