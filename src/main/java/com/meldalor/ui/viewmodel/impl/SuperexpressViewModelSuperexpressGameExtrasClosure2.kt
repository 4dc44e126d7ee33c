/*
 * Reads extrasAsList from the data of a successful extras response, turning each resource into a
 * list of game extras; non-Success input makes the cast throw ClassCastException.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.superexpress.model.SuperexpressGameExtras
import com.meldalor.sdk.superexpress.response.SuperexpressExtrasResponse
import io.reactivex.functions.Function

internal object SuperexpressViewModelSuperexpressGameExtrasClosure2 : Function<Resource<SuperexpressExtrasResponse>, List<SuperexpressGameExtras>> {
    override fun apply(it: Resource<SuperexpressExtrasResponse>): List<SuperexpressGameExtras> {
        return (it as Resource.Success).data.extrasAsList
    }
}
