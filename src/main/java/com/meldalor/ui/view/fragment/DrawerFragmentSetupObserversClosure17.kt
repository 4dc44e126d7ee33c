/*
 * Predicate that passes a session resource only when it is Success and its data is Authorized; any
 * other state or session type fails.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.SessionInfoVO

import io.reactivex.functions.Predicate

internal object DrawerFragmentSetupObserversClosure17 : Predicate<Resource<SessionInfoVO>> {

    override fun test(it: Resource<SessionInfoVO>): Boolean =
        it is Resource.Success && it.data is SessionInfoVO.Authorized
}
