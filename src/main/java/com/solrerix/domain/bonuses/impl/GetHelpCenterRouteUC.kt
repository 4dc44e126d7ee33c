/*
 * Reads a content setting by alias, parses its string as a URI and returns the route segments that
 * follow the help-center segment. A failed lookup or a missing string yields null, and a URI
 * without that segment yields an empty list.
 */
package com.solrerix.domain.bonuses.impl

import android.net.Uri
import androidx.core.net.toUri
import com.solrerix.core.common.data.FResult
import com.solrerix.data.content.api.IContentRepository
import com.solrerix.domain.bonuses.api.IGetHelpCenterRouteUC
import javax.inject.Inject

class GetHelpCenterRouteUC @Inject constructor(
    private val contentRepository: IContentRepository
) : IGetHelpCenterRouteUC {

    override suspend fun invoke(): List<String>? {
        val helpCenterRoute = contentRepository.getPreparedEntryByAlias(
            "emptyStateBonusesHelpCenter",
            "Content.Setting"
        )
        return (helpCenterRoute as? FResult.Success)
            ?.data
            ?.toNullable()
            ?.getOptionalString()
            ?.let {
                getAllFollowingElements(extractSegments(it.toUri()), "help-center")
            }
    }

    private fun extractSegments(uri: Uri) = uri.pathSegments.takeIf { it.isNotEmpty() }
        ?: uri.fragment?.split("/").orEmpty()

    /**
     * Only the first occurrence counts, so [a, help-center, b, c] gives [b, c].
     */
    private fun getAllFollowingElements(list: List<String>, element: String): List<String> {
        val index = list.indexOf(element)
        return if (index >= 0) {
            list.subList(index + 1, list.size)
        } else {
            emptyList()
        }
    }
}
