/*
 * Resolves the identification frame URL from a content setting stored under an alias. The getter
 * works the value out again on each read: getProcessUrl chooses a setting through getSetting, and
 * constructFrameUrl normalizes it against the site base URL.
 */
package com.meldalor.ident.commons.domain

import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.ident.api.domain.IIdentProcessUrlUC

import javax.inject.Inject

class IdentProcessUrlUC @Inject constructor(
        private val contentRepository: IContentRepositoryRx,
        private val appMetaInfo: IAppMetaInfo,
        private val appFeatures: IAppFeatures,
) : IIdentProcessUrlUC {

    override val identProcessUrl: String?
        get() = getProcessUrl(contentRepository, "verificationFrameLink")

    private fun getProcessUrl(repository: IContentRepositoryRx, alias: String): String? {
        // Only debug builds look up the alias with a _test suffix; release builds go straight to
        // the main alias.
        val testSetting = if (appMetaInfo.isDebug) {
            getSetting(repository, "${alias}_test")
        } else {
            null
        }
        // A missing or blank test value falls through the elvis to the main alias, so a blank test
        // entry does not hide the real one.
        return testSetting?.constructFrameUrl(appFeatures)
                ?: getSetting(repository, alias)?.constructFrameUrl(appFeatures)
    }

    private fun getSetting(repository: IContentRepositoryRx, alias: String): String? {
        return repository.getPreparedEntryByAlias(alias, "Content.Setting")?.getOptionalString()
    }

    /**
     * Blank becomes null; a value starting with a slash, such as /frame, gets siteBaseUrl
     * prepended; anything else is returned unchanged.
     */
    private fun String.constructFrameUrl(appFeatures: IAppFeatures): String? {
        return when {
            isBlank() -> null
            startsWith("/") -> "${appFeatures.siteBaseUrl}$this"
            else -> this
        }
    }
}
