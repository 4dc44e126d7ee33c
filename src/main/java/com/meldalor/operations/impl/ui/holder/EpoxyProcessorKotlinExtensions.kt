/*
 * DSL helpers that let Epoxy build code add each operations-screen model as a block. Every
 * function does the same three steps: it creates the generated model_ class, runs the caller's
 * builder lambda on it to set attributes, and then adds the finished model to the ModelCollector.
 * The model is only added after the lambda returns, so whatever the lambda sets is already in
 * place when the collector takes it.
 */
package com.meldalor.operations.impl.ui.holder

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.operation(modelInitializer: OperationEpoxyModelBuilder.() -> Unit) {
    // The initializer must set every lateinit attribute the model reads in bind, because reading
    // an unset lateinit property throws when the row binds, not when it is added.
    OperationEpoxyModel_().apply { modelInitializer.invoke(this) }.also { add(it) }
}

/**
 * The initializer needs to set both viewObject and clock, since LineHistoryCouponEpoxyModel.bind
 * reads both; the two click listeners are optional and default to null.
 */
fun ModelCollector.lineHistoryCoupon(modelInitializer: LineHistoryCouponEpoxyModelBuilder.() -> Unit) {
    LineHistoryCouponEpoxyModel_().apply { modelInitializer.invoke(this) }.also { add(it) }
}

fun ModelCollector.loadingDetails(modelInitializer: LoadingDetailsEpoxyModelBuilder.() -> Unit) {
    // LoadingDetailsEpoxyModel declares no attributes, so this initializer usually has nothing of
    // that model's own to set.
    LoadingDetailsEpoxyModel_().apply { modelInitializer.invoke(this) }.also { add(it) }
}

/**
 * Header for details
 */
fun ModelCollector.detailHeader(modelInitializer: DetailHeaderEpoxyModelBuilder.() -> Unit) {
    DetailHeaderEpoxyModel_().apply { modelInitializer.invoke(this) }.also { add(it) }
}

/**
 * Error viewholder display
 */
fun ModelCollector.detailsError(modelInitializer: DetailsErrorEpoxyModelBuilder.() -> Unit) {
    // The initializer needs to set viewObject, which DetailsErrorEpoxyModel.bind reads to choose
    // the error text.
    DetailsErrorEpoxyModel_().apply { modelInitializer.invoke(this) }.also { add(it) }
}

fun ModelCollector.atomicOperation(modelInitializer: AtomicOperationEpoxyModelBuilder.() -> Unit) {
    AtomicOperationEpoxyModel_().apply { modelInitializer.invoke(this) }.also { add(it) }
}

/**
 * History coupon item for Superexpress
 */
fun ModelCollector.superexpressHistoryCoupon(modelInitializer: SuperexpressHistoryCouponEpoxyModelBuilder.() -> Unit) {
    SuperexpressHistoryCouponEpoxyModel_().apply { modelInitializer.invoke(this) }.also { add(it) }
}

fun ModelCollector.superexpressDetailMetaHeader(modelInitializer: SuperexpressDetailMetaHeaderEpoxyModelBuilder.() -> Unit) {
    SuperexpressDetailMetaHeaderEpoxyModel_().apply { modelInitializer.invoke(this) }.also { add(it) }
}

fun ModelCollector.superexpressDetailResult(modelInitializer: SuperexpressDetailResultEpoxyModelBuilder.() -> Unit) {
    SuperexpressDetailResultEpoxyModel_().apply { modelInitializer.invoke(this) }.also { add(it) }
}

fun ModelCollector.superexpressDetailGame(modelInitializer: SuperexpressDetailGameEpoxyModelBuilder.() -> Unit) {
    SuperexpressDetailGameEpoxyModel_().apply { modelInitializer.invoke(this) }.also { add(it) }
}

fun ModelCollector.createTicketButton(modelInitializer: CreateTicketButtonEpoxyModelBuilder.() -> Unit) {
    CreateTicketButtonEpoxyModel_().apply { modelInitializer.invoke(this) }.also { add(it) }
}

/**
 * The initializer needs to set viewObject, while the copy-ticket listener is optional.
 */
fun ModelCollector.lotteryHistoryCoupon(modelInitializer: LotteryHistoryCouponEpoxyModelBuilder.() -> Unit) {
    LotteryHistoryCouponEpoxyModel_().apply { modelInitializer.invoke(this) }.also { add(it) }
}

fun ModelCollector.bysonHistoryButton(modelInitializer: BysonHistoryButtonEpoxyModelBuilder.() -> Unit) {
    BysonHistoryButtonEpoxyModel_().apply { modelInitializer.invoke(this) }.also { add(it) }
}
