/*
 * Fetches the announcement by delegating straight to the LineMobileHandle and returning its Single
 * unchanged, with no mapping, caching or error handling.
 */
package com.meldalor.data.provider.impl

import com.meldalor.data.provider.contract.IAnnouncementProvider
import com.meldalor.sdk.LineMobileHandle
import com.meldalor.sdk.line.EventResponse

import io.reactivex.Single

class AnnouncementProvider(private val handle: LineMobileHandle) : IAnnouncementProvider {

    override fun announcement(): Single<EventResponse> = handle
            .announcement()
}
