/*
 * Builds the withdrawal variant of the payment problem-state content from five content settings
 * and replaces the parent's version of this method. All reads happen inside Single.fromCallable,
 * so they run only on subscription, and any exception becomes the Single's error. The header uses
 * a withdrawal-specific alias, while the text and button aliases carry no withdrawal part. A
 * missing entry leaves its field null, except the timer, which falls back to 0.
 */
package com.meldalor.payments.commons.domain.usecase

import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.payments.commons.domain.model.DepositProblemStateContentInfo
import io.reactivex.Single

internal class WithdrawalProblemStateFromContentUC(
    private val contentRepository: IContentRepositoryRx,
    private val appFeatures: IAppFeatures
) : PaymentProblemStateFromContentUC(contentRepository, appFeatures) {

    override fun getCpsProblemStateFromContent(): Single<DepositProblemStateContentInfo> {
        return Single.fromCallable {
            val header = contentRepository.getPreparedEntryByAlias(
                    alias = "ident.super.ecupis.locked.payments.withdrawal.header",
                    className = "Content.Setting"
                )?.getOptionalString()

            val text = contentRepository.getPreparedEntryByAlias(
                    alias = "ident.super.ecupis.locked.payments.text",
                    className = "Content.Setting"
                )?.getOptionalString()

            val buttonText = contentRepository.getPreparedEntryByAlias(
                    alias = "ident.super.ecupis.locked.payments.button",
                    className = "Content.Setting"
                )?.getOptionalString()

            // An absent entry, or text that does not parse as an integer such as "abc", gives 0
            // seconds.
            val timerSeconds = contentRepository.getPreparedEntryByAlias(
                    alias = "payments.plug.timer",
                    className = "Content.Setting"
                )?.getOptionalString()?.toIntOrNull()?: 0

            // The setting holds a path that is appended to the site base URL. Only one trailing
            // slash is dropped from the base, so a path beginning with "/" joins with exactly one
            // slash, while a path without one is glued directly on.
            val redirectUrl = contentRepository.getPreparedEntryByAlias(
                    alias = "payments.plug.redirectUrl",
                    className = "Content.Setting"
                )?.getOptionalString()?.let { targetUrl ->
                    appFeatures.siteBaseUrl.removeSuffix("/") + targetUrl
                }

            DepositProblemStateContentInfo(header, text, buttonText, timerSeconds, redirectUrl)
        }
    }
}
