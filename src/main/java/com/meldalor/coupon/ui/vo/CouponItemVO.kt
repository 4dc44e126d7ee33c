package com.meldalor.coupon.ui.vo

import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.ui.vo.diff.ParamVO
import com.meldalor.coupon.ui.vo.diff.QuoteVO
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.line.ui.vo.EventTime
import com.meldalor.sdk.line.model.LineType

/**
 * Контейнер, аккумулирующий информацию для отображения цитаты купона.
 *
 * @param couponItemWhenDiffAccepted
 *              Цитата купона в том виде, в каком она должна быть отображена после принятия diff.
 */
data class CouponItemVO(

    val couponItemWhenDiffAccepted: CouponItem,

    val compositeQuoteID: CompositeQuoteID,

    val lineType: LineType,

    val disciplineID: Int,

    val eventName: String,

    val quoteName: String,

    val score: String?,

    val eventTime: EventTime,

    val quote: QuoteVO,

    val param: ParamVO,

    val hasChangesToBeAcceptedManually: Boolean,

    val shouldSuppressManualAcceptOption: Boolean,

    /**
     * Признак того, что событие недоступно для действий со стороны пользователя.
     */
    val isBlocked: Boolean,

    val isEventFinished: Boolean,

    val isQuoteRemoved: Boolean,

    val isSelected: Boolean?
)
