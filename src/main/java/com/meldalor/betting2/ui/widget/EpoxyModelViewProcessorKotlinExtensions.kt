/*
 * Each function adds one widget model to an Epoxy ModelCollector in builder style. It creates a
 * new underscore-suffixed model, runs the caller's lambda on it through its builder interface to
 * set properties, then adds the configured model. Because the functions are inline, the lambda
 * body is placed at the call site and no function object is created.
 */
package com.meldalor.betting2.ui.widget

import com.airbnb.epoxy.ModelCollector

/**
 * Each call builds a separate model instance, so two calls add two models. Properties are set
 * before add, so the collector gets a model that is already configured.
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
inline fun ModelCollector.postBetSubscriptionWidget(modelInitializer: PostBetSubscriptionWidgetBuilder.() -> Unit) {
    add(PostBetSubscriptionWidget_().apply(modelInitializer))
}
inline fun ModelCollector.singleBetInfoWidget(modelInitializer: SingleBetInfoWidgetBuilder.() -> Unit) {
    add(SingleBetInfoWidget_().apply(modelInitializer))
}
inline fun ModelCollector.superexpressBetCarouselWidget(modelInitializer: SuperexpressBetCarouselWidgetBuilder.() -> Unit) {
    add(SuperexpressBetCarouselWidget_().apply(modelInitializer))
}
inline fun ModelCollector.superexpressBetInfoWidget(modelInitializer: SuperexpressBetInfoWidgetBuilder.() -> Unit) {
    add(SuperexpressBetInfoWidget_().apply(modelInitializer))
}
inline fun ModelCollector.userUnauthorizedWidget(modelInitializer: UserUnauthorizedWidgetBuilder.() -> Unit) {
    add(UserUnauthorizedWidget_().apply(modelInitializer))
}
