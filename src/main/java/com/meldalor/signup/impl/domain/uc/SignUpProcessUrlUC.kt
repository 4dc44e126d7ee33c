/*
 * Resolves the sign-up frame URL from a content setting looked up by alias, turning relative paths
 * into absolute ones with the site base URL. Debug builds try the "_test" variant of the setting
 * first.
 */
package com.meldalor.signup.impl.domain.uc

import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.signup.api.domain.uc.ISignUpProcessUrlUC
import javax.inject.Inject

class SignUpProcessUrlUC @Inject constructor(
    private val contentRepository: IContentRepositoryRx,
    private val appMetaInfo: IAppMetaInfo,
    private val appFeatures: IAppFeatures
) : ISignUpProcessUrlUC {

    override fun getSignUpProcessUrlUC(): String? = getProcessUrl(contentRepository, "registrationFrameLink")

    private fun getProcessUrl(repository: IContentRepositoryRx, alias: String): String? {
        // A missing or blank test value yields null, so the elvis falls back to the regular alias
        // setting.
        return (if (appMetaInfo.isDebug) getSetting(repository, "${alias}_test") else null)
            ?.let { constructFrameUrl(it, appFeatures) }
            ?: getSetting(repository, alias)?.let { constructFrameUrl(it, appFeatures) }
    }

    private fun getSetting(repository: IContentRepositoryRx, alias: String): String? =
        repository
            .getPreparedEntryByAlias(alias, "Content.Setting")
            ?.getOptionalString()

    private fun constructFrameUrl(url: String, appFeatures: IAppFeatures): String? =
        when {
            url.isBlank() -> null
            // Relative paths are prefixed, so "/signup" becomes siteBaseUrl + "/signup"; any other
            // non-blank value passes through unchanged.
            url.startsWith("/") -> appFeatures.siteBaseUrl + url
            else -> url
        }
}
