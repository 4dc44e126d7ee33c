/*
 * Builds DepositProblemStateContentInfo values from content settings looked up by alias in the
 * "Content.Setting" group, each wrapped in a Single. Subclasses supply the CPS variant. The shared
 * methods read the title, text, button text, timer and redirect link, and put the site base URL in
 * front of relative links.
 */
package com.meldalor.payments.commons.domain.usecase

import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.payments.commons.domain.model.DepositProblemStateContentInfo
import io.reactivex.Single

abstract class PaymentProblemStateFromContentUC(
    private val contentRepository: IContentRepositoryRx,
    private val appFeatures: IAppFeatures
) {

    abstract fun getCpsProblemStateFromContent(): Single<DepositProblemStateContentInfo>

    /**
     * The lookups run inside fromCallable, so they happen again on each subscription, on the
     * subscriber's thread, and a repository exception reaches the subscriber as an error on the
     * Single.
     */
    fun getProblemStateFromContent(): Single<DepositProblemStateContentInfo> = Single.fromCallable {
        val title = contentRepository
            .getPreparedEntryByAlias("payments.plug.title", "Content.Setting")
            ?.getOptionalString()

        val text = contentRepository
            .getPreparedEntryByAlias("payments.plug.text", "Content.Setting")
            ?.getOptionalString()

        val buttonText = contentRepository
            .getPreparedEntryByAlias("payments.plug.buttonText", "Content.Setting")
            ?.getOptionalString()

        // A missing entry or non-numeric text gives a timer of 0: "abc" gives 0, while "15" gives
        // 15.
        val timer = contentRepository
            .getPreparedEntryByAlias("payments.plug.timer", "Content.Setting")?.getOptionalString()?.toIntOrNull() ?: 0

        // Relative redirect path is resolved against the site base URL
        val url = contentRepository
            .getPreparedEntryByAlias("payments.plug.redirectUrl", "Content.Setting")
            ?.getOptionalString()
            ?.let {
                // Only a trailing slash on the base is removed and none is added, so the stored
                // path needs a leading slash to keep a separator: base "x/" plus "/pay" gives
                // "x/pay".
                appFeatures.siteBaseUrl.removeSuffix("/") + it
            }

        DepositProblemStateContentInfo(
            title,
            text,
            buttonText,
            timer,
            url
        )
    }

    fun getVideoIdentProblemState(): Single<DepositProblemStateContentInfo> = Single.fromCallable {
        val url = contentRepository
            .getPreparedEntryByAlias("ident.video.request.link", "Content.Setting")
            ?.getOptionalString()
            ?.let {
                appFeatures.siteBaseUrl.removeSuffix("/") + it
            }

        // Only the link is filled here, with no title, text or button text and a timer of 0.
        DepositProblemStateContentInfo(
            null,
            null,
            null,
            0,
            url
        )
    }
}
