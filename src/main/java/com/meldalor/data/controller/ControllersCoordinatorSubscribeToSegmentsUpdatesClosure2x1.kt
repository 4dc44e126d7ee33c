/*
 * Turns a segments response into a resource that holds its list, as an RxJava mapping function.
 */
package com.meldalor.data.controller

import com.meldalor.core.api.data.Resource
import com.meldalor.sdk.content.response.ClientGetSegmentsResponse
import com.meldalor.utils.wrapIntoResource
import io.reactivex.functions.Function

/**
 * Преобразует [ClientGetSegmentsResponse] в [Resource] с типом [Set<String>]
 *
 */
internal object ControllersCoordinatorSubscribeToSegmentsUpdatesClosure2x1 : Function<ClientGetSegmentsResponse, Resource<Set<String>>> {
    /**
     * The response list is wrapped by the shared wrapIntoResource extension.
     */
    override fun apply(it: ClientGetSegmentsResponse) = it.list.wrapIntoResource()
}
