package com.meldalor.line.tablet.domain.repository

import com.meldalor.line.tablet.domain.data.QuotesUpdateInfo
import com.meldalor.sdk.tablet.line.dto.QuotesUpdatePack

import io.reactivex.functions.BiFunction

/**
 * Object that joins two [QuotesUpdatePack] into [QuotesUpdateInfo].
 * It means that line and live quotes are merged into common list of quotes.
 *
 * It uses only for initial list of quotes.
 */
internal object TabletLineRepositoryGetInitialQuotesPackClosure : BiFunction<QuotesUpdatePack, QuotesUpdatePack, QuotesUpdateInfo> {
    /**
     * Performs merging transformation.
     * @param livePack initial live quotes packet
     * @param linePack initial line quotes packet
     * @see QuotesUpdatePack
     * @return common line and live quotes list
     */
    override fun apply(livePack: QuotesUpdatePack, linePack: QuotesUpdatePack): QuotesUpdateInfo =
        QuotesUpdateInfo(
            livePack.quoteUpdateInfos + linePack.quoteUpdateInfos,
            null,
            livePack.isFullDataSet || linePack.isFullDataSet
        )
}
