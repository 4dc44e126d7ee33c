/*
 * Reports smart requests as available unless the "requestsNew.doNotUseSmartRequests" content
 * setting opts out of them.
 */
package com.solrerix.domain.bonuses.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.data.content.api.IContentRepository
import com.solrerix.domain.bonuses.api.ISmartRequestAvailableUC
import javax.inject.Inject

internal class SmartRequestAvailableUC @Inject constructor(
    private val contentRepository: IContentRepository
) : ISmartRequestAvailableUC {

    override suspend fun invoke(): Boolean {
        // An absent entry, or one whose isValid is false, gives true; a valid entry or a failed
        // fetch gives false.
        return when (val result = contentRepository.getPreparedEntryByAlias(
            "requestsNew.doNotUseSmartRequests",
            "Content.Setting"
        )) {
            is FResult.Success -> !(result.data.toNullable()?.isValid ?: false)
            is FResult.Error -> false
        }
    }
}
