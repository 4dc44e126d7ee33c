/*
 * Carries one set of quote updates, its optional line type, and a full-data-set flag.
 */
package com.meldalor.line.tablet.domain.data

import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.tablet.line.dto.QuoteUpdateInfo

data class QuotesUpdateInfo(
    val quotesPack: Set<QuoteUpdateInfo>,
    val lineType: LineType?,
    val isFullDataSet: Boolean
)
