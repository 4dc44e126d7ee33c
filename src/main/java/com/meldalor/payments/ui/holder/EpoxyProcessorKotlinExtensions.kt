/*
 * Adds Kotlin builder functions for Epoxy lists. Each of the six functions creates a new generated
 * model and runs the caller's initializer on it through the model's builder interface. It then
 * adds the model to the collector. Models are added in call order, which sets the order of the
 * items in the built list.
 */
package com.meldalor.payments.ui.holder

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.cardSelectorItem(modelInitializer: CardSelectorItemEpoxyModelBuilder.() -> Unit) {
    add(CardSelectorItemEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.depositFacility(modelInitializer: DepositFacilityEpoxyModelBuilder.() -> Unit) {
    add(DepositFacilityEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.depositForm(modelInitializer: DepositFormEpoxyModelBuilder.() -> Unit) {
    add(DepositFormEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.withdrawalDepositRequired(modelInitializer: WithdrawalDepositRequiredEpoxyModelBuilder.() -> Unit) {
    add(WithdrawalDepositRequiredEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.withdrawalFacility(modelInitializer: WithdrawalFacilityEpoxyModelBuilder.() -> Unit) {
    add(WithdrawalFacilityEpoxyModel_().apply(modelInitializer))
}

fun ModelCollector.withdrawalForm(modelInitializer: WithdrawalFormEpoxyModelBuilder.() -> Unit) {
    add(WithdrawalFormEpoxyModel_().apply(modelInitializer))
}
