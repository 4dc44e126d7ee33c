package com.meldalor.tablet.linecontext.ui.holder

import com.airbnb.epoxy.ModelCollector

/** An extension method for the generated BetKeyboardEpoxyModelBuilder Java class. */
fun ModelCollector.betKeyboard(modelInitializer: BetKeyboardEpoxyModelBuilder.() -> Unit) {
    // Builds the generated model, applies the caller's settings, then adds it to the collector.
    add(BetKeyboardEpoxyModel_().apply(modelInitializer))
}

/** An extension method for the generated CouponBetEpoxyModelBuilder Java class. */
fun ModelCollector.couponBet(modelInitializer: CouponBetEpoxyModelBuilder.() -> Unit) {
    add(CouponBetEpoxyModel_().apply(modelInitializer))
}
