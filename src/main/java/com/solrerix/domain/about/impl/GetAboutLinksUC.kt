/*
 * Turns content entries of type Content.AboutLink into AboutLink lists, fetching them again each
 * time the locale flow emits. Each link combines the entry's caption, url and sortOrder with the
 * device's locale code and sysId and the current theme id. The list is ordered by sortOrder.
 */
package com.solrerix.domain.about.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.data.content.api.IContentRepository
import com.solrerix.data.device.info.api.IDeviceInfoRepository
import com.solrerix.data.locale.api.ILocaleRepository
import com.solrerix.data.theme.api.IThemeRepository
import com.solrerix.domain.about.api.IGetAboutLinksUC
import com.solrerix.domain.about.model.AboutLink
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class GetAboutLinksUC @Inject constructor(
    private val contentRepository: IContentRepository,
    private val deviceInfoRepository: IDeviceInfoRepository,
    private val localeRepository: ILocaleRepository,
    private val themeRepository: IThemeRepository,
) : IGetAboutLinksUC {

    override suspend fun invoke(): Flow<FResult<List<AboutLink>>> {
        return localeRepository.locale.map {
            // Cached entries are dropped on each locale emission, so the links are fetched anew
            contentRepository.clearCachedEntries("Content.AboutLink")
            val entries = contentRepository.getEntries("Content.AboutLink")
            entries.map { list ->
                val di = deviceInfoRepository.getDeviceInfo()
                val links = list.map { entry ->
                    AboutLink(
                        caption = entry.getString("caption"),
                        relativeUrl = entry.getString("url"),
                        sortOrder = entry.getDouble("sortOrder"),
                        lang = di.localeISO2,
                        sysId = di.sysId.intValue.toString(),
                        theme = themeRepository.getCurrentTheme().id,
                    )
                }
                // The sort is ascending and stable: orders 2.0, 0.5, 1.0 come out as 0.5, 1.0,
                // 2.0, and ties keep their fetched order.
                links.sortedBy { it.sortOrder }
            }
        }
    }

}
