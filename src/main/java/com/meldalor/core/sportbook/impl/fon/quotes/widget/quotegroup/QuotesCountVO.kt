/*
 * Carries the quote count text, as a string view object, for QuotesCountWidget.
 */
package com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class QuotesCountVO(
    val count: IStringVO,
) : IViewObject
