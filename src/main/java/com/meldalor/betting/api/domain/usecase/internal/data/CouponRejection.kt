/*
 * Holds a single cantBetMessage string value object, which may be null.
 */
package com.meldalor.betting.api.domain.usecase.internal.data

import com.solrerix.ui.core.common.vo.IStringVO

data class CouponRejection(val cantBetMessage: IStringVO?)
