/*
 * Wraps one string value object, which is never null, as the restriction message.
 */
package com.meldalor.betting.api.domain.usecase.internal.data

import com.solrerix.ui.core.common.vo.IStringVO

data class CouponRestriction(val message: IStringVO)
