/*
 * Maps a successful session resource to true when its data is Authorized; a non-Success input
 * makes the cast throw ClassCastException instead of returning false.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.SessionInfoVO

import io.reactivex.functions.Function

internal object DrawerFragmentSetupObserversClosure12 : Function<Resource<SessionInfoVO>, Boolean> {

    // Expects only successful resources to reach this mapper
    override fun apply(it: Resource<SessionInfoVO>): Boolean = (it as Resource.Success).data is SessionInfoVO.Authorized
}
