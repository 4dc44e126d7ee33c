/*
 * Accepts only Resource.Success values of the extras response, dropping loading and error states
 * before the extras list is read from the response data.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.superexpress.response.SuperexpressExtrasResponse
import io.reactivex.functions.Predicate

internal object SuperexpressViewModelSuperexpressGameExtrasClosure : Predicate<Resource<SuperexpressExtrasResponse>> {
    override fun test(it: Resource<SuperexpressExtrasResponse>): Boolean {
        return it is Resource.Success
    }
}
