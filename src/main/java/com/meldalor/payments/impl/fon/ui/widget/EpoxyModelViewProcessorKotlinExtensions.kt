/*
 * Extension functions that let an Epoxy model-building block add widget models by name. Each one
 * creates a fresh model instance, runs the caller's builder lambda on it to set its properties,
 * and adds the configured model to the collector.
 */
package com.meldalor.payments.impl.fon.ui.widget

import com.airbnb.epoxy.ModelCollector

public fun ModelCollector.creditCardWidget(modelInitializer: CreditCardWidgetModelBuilder.() -> Unit) {
    // apply runs the lambda with the new model as receiver, so every property is set before add
    // receives the model.
    add(CreditCardWidgetModel_().apply(modelInitializer))
}

public fun ModelCollector.depositOfferWidget(modelInitializer: DepositOfferWidgetModelBuilder.() -> Unit) {
    add(DepositOfferWidgetModel_().apply(modelInitializer))
}

public fun ModelCollector.favoriteSumsItemWidget(modelInitializer: FavoriteSumsItemWidgetModelBuilder.() -> Unit) {
    add(FavoriteSumsItemWidgetModel_().apply(modelInitializer))
}

public fun ModelCollector.favoriteSumsSetUpButtonWidget(modelInitializer: FavoriteSumsSetUpButtonWidgetModelBuilder.() -> Unit
    ) {
    add(FavoriteSumsSetUpButtonWidgetModel_().apply(modelInitializer))
}

public fun ModelCollector.favoriteSumsWidget(modelInitializer: FavoriteSumsWidgetModelBuilder.() -> Unit) {
    add(FavoriteSumsWidgetModel_().apply(modelInitializer))
}

public fun ModelCollector.paymentsProblemWidget(modelInitializer: PaymentsProblemWidgetModelBuilder.() -> Unit) {
    add(PaymentsProblemWidgetModel_().apply(modelInitializer))
}
