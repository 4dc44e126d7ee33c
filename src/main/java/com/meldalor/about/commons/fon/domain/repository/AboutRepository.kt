/*
 * Loads About links stored under the "Content.AboutLink" key of the content repository, optionally
 * dropping the cached entries first, and turns each entry into an AboutLink. Fetching runs on the
 * I/O scheduler and mapping on the computation scheduler. Relative URLs are made absolute against
 * the configured domain and get webview, locale, system id and theme query parameters. An Error
 * result from the content repository becomes an empty list.
 */
package com.meldalor.about.commons.fon.domain.repository

import com.meldalor.about.api.domain.data.AboutLink
import com.meldalor.about.api.domain.repository.IAboutRepository
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.config.api.domain.IConfigController
import com.meldalor.core.content.api.domain.IContentRepositoryRx

import io.reactivex.Single

import javax.inject.Inject

class AboutRepository @Inject constructor(
    private val schedulersProvider: ISchedulerProvider,
    private val contentRepository: IContentRepositoryRx,
    private val configController: IConfigController,
    private val deviceInfo: IDeviceInfo,
    private val themeManager: IThemeManager
) : IAboutRepository {

    override fun getAboutSectionLinks(clearCacheBefore: Boolean): Single<List<AboutLink>> {
        // The cache is cleared at call time, before the Single is built, not when it is
        // subscribed.
        if (clearCacheBefore) contentRepository.clearCachedEntries("Content.AboutLink")

        return contentRepository.getEntries("Content.AboutLink")
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.computationScheduler)
            .map { linksData ->
                return@map when (linksData) {
                    is FallibleInstance.Success -> linksData.instance.map { item ->
                        var url = item.getString("url")
                        // Any URL not starting with "http" (which also covers "https") is treated
                        // as a path under the configured domain.
                        if (!url.startsWith("http")) {
                            // Only one leading and one trailing slash are removed, so "/team/"
                            // becomes "team" and "//team" becomes "/team".
                            url = url
                                .removePrefix("/")
                                .removeSuffix("/")
                            // With no configured domain the URL becomes the bare path followed by
                            // the query.
                            val domainUrl = configController.config.domainUrl ?: ""
                            url = domainUrl + url +
                                    "/?webview=true" +
                                    "&lang=" + deviceInfo.localeISO2 +
                                    "&sysId=" + deviceInfo.sysId +
                                    "&theme=" + themeManager.getThemeId()
                        }
                        // sortOrder is only copied here; the list is not sorted, so entries keep
                        // the order the content repository returned.
                        AboutLink(
                            caption = item.getString("caption"),
                            url = url,
                            sortOrder = item.getDouble("sortOrder")
                        )
                    }
                    is FallibleInstance.Error -> emptyList()
                }
            }
    }
}
