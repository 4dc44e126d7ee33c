/*
 * Builds the deposit problem-state content by reading five content settings by alias and combining
 * them into one DepositProblemStateContentInfo. All lookups run inside one callable, so they
 * happen at subscription on the subscriber's thread, and a thrown lookup error becomes the
 * Single's error.
 */
package com.meldalor.payments.commons.domain.usecase

import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.payments.commons.domain.model.DepositProblemStateContentInfo
import io.reactivex.Single
import kotlin.text.removeSuffix

class DepositProblemStateFromContentUC(
    private val contentRepository: IContentRepositoryRx,
    private val appFeatures: IAppFeatures
) : PaymentProblemStateFromContentUC(
    contentRepository = contentRepository,
    appFeatures = appFeatures
) {

    override fun getCpsProblemStateFromContent(): Single<DepositProblemStateContentInfo> {
        return Single.fromCallable {
            // Header, text and button text stay null when their entry or its string is missing.
            val header = contentRepository
                .getPreparedEntryByAlias(
                    alias = "ident.super.ecupis.locked.payments.deposit.header",
                    className = "Content.Setting"
                )
                ?.getOptionalString()

            val text = contentRepository
                .getPreparedEntryByAlias(
                    alias = "ident.super.ecupis.locked.payments.text",
                    className = "Content.Setting"
                )
                ?.getOptionalString()

            val actionButtonText = contentRepository
                .getPreparedEntryByAlias(
                    alias = "ident.super.ecupis.locked.payments.button",
                    className = "Content.Setting"
                )
                ?.getOptionalString()

            // A missing or non-numeric value becomes 0; for example "30" gives 30 and "abc" gives
            // 0.
            val timer = contentRepository
                .getPreparedEntryByAlias(
                    alias = "payments.plug.timer",
                    className = "Content.Setting"
                )
                ?.getOptionalString()
                ?.toIntOrNull()
                ?: 0

            // A missing entry gives null; otherwise one trailing slash is dropped from the site
            // base URL before the value is appended, so a base ending in "/" plus "/pay" yields a
            // single slash between them.
            val paymentRedirectUrl = contentRepository
                .getPreparedEntryByAlias(
                    alias = "payments.plug.redirectUrl",
                    className = "Content.Setting"
                )
                ?.getOptionalString()
                ?.let { appFeatures.siteBaseUrl.removeSuffix("/") + it }

            DepositProblemStateContentInfo(
                title = header,
                description = text,
                buttonText = actionButtonText,
                timer = timer,
                redirectUrl = paymentRedirectUrl
            )
        }
    }
}
