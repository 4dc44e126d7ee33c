/*
 * Gives Epoxy model-building code a builder-lambda call for each underscore-suffixed widget model
 * in this package. Every function creates a new model, runs the lambda on it to set its
 * properties, then adds it to the receiving ModelCollector.
 */
package com.meldalor.betting.impl.ui.widget

import com.airbnb.epoxy.ModelCollector

/**
 * Inline, so the lambda body is copied into the caller and no function object is allocated per
 * call.
 */
inline fun ModelCollector.betCarouselWidget(modelInitializer: BetCarouselWidgetBuilder.() -> Unit) {
    add(BetCarouselWidget_().apply(modelInitializer))
}

inline fun ModelCollector.betInputWidget(modelInitializer: BetInputWidgetBuilder.() -> Unit) {
    add(BetInputWidget_().apply(modelInitializer))
}

inline fun ModelCollector.couponBetInfoWidget(modelInitializer: CouponBetInfoWidgetBuilder.() -> Unit) {
    add(CouponBetInfoWidget_().apply(modelInitializer))
}

inline fun ModelCollector.couponRestrictionWidget(modelInitializer: CouponRestrictionWidgetBuilder.() -> Unit) {
    add(CouponRestrictionWidget_().apply(modelInitializer))
}

inline fun ModelCollector.goldBetRestrictionWidget(modelInitializer: GoldBetRestrictionWidgetBuilder.() -> Unit) {
    add(GoldBetRestrictionWidget_().apply(modelInitializer))
}

inline fun ModelCollector.postBetSubscriptionWidget(modelInitializer: PostBetSubscriptionWidgetBuilder.() -> Unit) {
    add(PostBetSubscriptionWidget_().apply(modelInitializer))
}

inline fun ModelCollector.singleBetInfoWidget(modelInitializer: SingleBetInfoWidgetBuilder.() -> Unit) {
    add(SingleBetInfoWidget_().apply(modelInitializer))
}

/**
 * Two calls in one build add two separate models; ids are whatever the lambda sets.
 */
inline fun ModelCollector.userUnauthorizedWidget(modelInitializer: UserUnauthorizedWidgetBuilder.() -> Unit) {
    add(UserUnauthorizedWidget_().apply(modelInitializer))
}
