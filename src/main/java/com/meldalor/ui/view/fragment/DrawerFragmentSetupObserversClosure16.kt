package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.SessionInfoVO

import io.reactivex.functions.BiPredicate

/**
 * Comparer for distinct-until-changed filtering of session resources by state only.
 */
internal object DrawerFragmentSetupObserversClosure16 : BiPredicate<Resource<SessionInfoVO>, Resource<SessionInfoVO>> {

    // Two resources count as equal when they are in the same state class
    override fun test(data1: Resource<SessionInfoVO>, data2: Resource<SessionInfoVO>): Boolean =
        data1::class == data2::class
}
