/*
 * Maps a session resource to true only for Success with Authorized data and to false for every
 * other state, with no cast that could throw.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.SessionInfoVO

import io.reactivex.functions.Function

internal object DrawerFragmentSetupObserversClosure19 : Function<Resource<SessionInfoVO>, Boolean> {

    override fun apply(it: Resource<SessionInfoVO>): Boolean =
        it is Resource.Success && it.data is SessionInfoVO.Authorized
}
