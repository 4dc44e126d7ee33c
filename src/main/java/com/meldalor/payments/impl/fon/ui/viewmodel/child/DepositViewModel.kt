package com.meldalor.payments.impl.fon.ui.viewmodel.child

import com.meldalor.analytics.api.domain.ProductAnalyticEvent
import com.meldalor.payments.api.ui.data.PaymentPayload

/**
 * Maps the screen that opened the deposit to its analytics source.
 */
fun PaymentPayload.DepositFromScreen.toAnalyticEventDepositFrom() = when (this) {
    PaymentPayload.DepositFromScreen.profil          -> ProductAnalyticEvent.DepositFrom.profil
    PaymentPayload.DepositFromScreen.history         -> ProductAnalyticEvent.DepositFrom.history
    // Deep-link deposits are reported under the same broadcast source as broadcast.
    PaymentPayload.DepositFromScreen.deep_link_deposit -> ProductAnalyticEvent.DepositFrom.broadcast
    PaymentPayload.DepositFromScreen.sheet           -> ProductAnalyticEvent.DepositFrom.sheet
    PaymentPayload.DepositFromScreen.my_bets         -> ProductAnalyticEvent.DepositFrom.my_bets
    PaymentPayload.DepositFromScreen.broadcast       -> ProductAnalyticEvent.DepositFrom.broadcast
    PaymentPayload.DepositFromScreen.get_win         -> ProductAnalyticEvent.DepositFrom.get_win
    PaymentPayload.DepositFromScreen.ident           -> ProductAnalyticEvent.DepositFrom.ident
    PaymentPayload.DepositFromScreen.sign_up         -> ProductAnalyticEvent.DepositFrom.sign_up
    else                                             -> ProductAnalyticEvent.DepositFrom.unknown
}
