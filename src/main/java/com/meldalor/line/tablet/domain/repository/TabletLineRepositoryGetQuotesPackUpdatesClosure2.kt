package com.meldalor.line.tablet.domain.repository

import com.meldalor.line.tablet.domain.data.QuotesUpdateInfo
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.tablet.line.dto.QuotesUpdatePack

import io.reactivex.functions.Function

/**
 * Object that maps quote update packs to quote update info.
 */
internal object TabletLineRepositoryGetQuotesPackUpdatesClosure2 : Function<QuotesUpdatePack, QuotesUpdateInfo> {

    /**
     * Performs mapping tranformation.
     * @param pack initial packet for mapping
     * @see QuotesUpdatePack
     * @return mapped one-n-one packet
     */
    override fun apply(pack: QuotesUpdatePack): QuotesUpdateInfo

            = QuotesUpdateInfo(
            pack.quoteUpdateInfos,
            LineType.UPCOMING,
            pack.isFullDataSet
        )
}
