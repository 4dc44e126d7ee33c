/*
 * Batch of per-quote updates for one line type, flagged as a full data set or a partial one; the
 * set passed in is kept as the same reference.
 */
package com.meldalor.sdk.tablet.line.dto;

import com.meldalor.core.util.GeneralUtils;
import com.meldalor.sdk.line.model.LineType;

import java.util.Set;

public class QuotesUpdatePack {
    private final LineType lineType;
    private final Set<QuoteUpdateInfo> quoteUpdateInfos;
    private final boolean isFullDataSet;

    public QuotesUpdatePack(
            LineType lineType,
            Set<QuoteUpdateInfo> quoteUpdateInfos,
            boolean isFullDataSet
    ) {
        this.lineType = lineType;
        this.quoteUpdateInfos = quoteUpdateInfos;
        this.isFullDataSet = isFullDataSet;
    }

    public LineType getLineType() {
        return lineType;
    }

    public Set<QuoteUpdateInfo> getQuoteUpdateInfos() {
        return quoteUpdateInfos;
    }

    public boolean isFullDataSet() {
        return isFullDataSet;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QuotesUpdatePack that = (QuotesUpdatePack) o;

        // Equality and hash depend on the update set alone: line type and the full-data flag are
        // ignored, so packs for different line types with equal sets compare equal.
        return quoteUpdateInfos.equals(that.quoteUpdateInfos);
    }

    @Override
    public int hashCode() {
        return GeneralUtils.hash(quoteUpdateInfos);
    }
}
