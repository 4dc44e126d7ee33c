/*
 * Pairs a raw quote with its view object as one serializable value.
 */
package com.meldalor.ui.view.custom.view

import com.meldalor.data.vo.QuoteVO
import com.meldalor.sdk.line.model.Quote
import java.io.Serializable

data class QuoteData(val dto: Quote, val vo: QuoteVO) : Serializable
