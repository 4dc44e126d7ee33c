/*
 * Pairs a GoldBet value with a string value object message, neither of which may be null.
 */
package com.meldalor.betting.api.domain.usecase.internal.data

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.money.api.domain.GoldBet

data class GoldBetRestriction(val goldBet: GoldBet, val message: IStringVO)
