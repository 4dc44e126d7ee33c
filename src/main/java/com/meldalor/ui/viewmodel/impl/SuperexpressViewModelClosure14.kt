/*
 * Accepts only Resource.Success values of session info, so Loading or Error states are dropped
 * before any later step casts the resource.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.SessionInfoVO
import io.reactivex.functions.Predicate

internal object SuperexpressViewModelClosure14 : Predicate<Resource<SessionInfoVO>> {
    override fun test(it: Resource<SessionInfoVO>): Boolean {
        return it is Resource.Success
    }
}
