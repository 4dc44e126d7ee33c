/*
 * Kotlin builder helpers that add card-wallet Epoxy models to a ModelCollector. Each helper
 * creates the underscore-suffixed model, runs the caller's initializer on it inside apply, and
 * then adds it.
 */
package com.meldalor.paymentsettings.ui.holder.cardwallet

import com.airbnb.epoxy.ModelCollector

// region Kotlin Extensions
fun ModelCollector.cardWalletAddAction(modelInitializer: CardWalletAddActionEpoxyModelBuilder.() -> Unit) {
    add(CardWalletAddActionEpoxyModel_().apply { modelInitializer() })
}

fun ModelCollector.cardWalletCard(modelInitializer: CardWalletCardEpoxyModelBuilder.() -> Unit) {
    add(CardWalletCardEpoxyModel_().apply { modelInitializer() })
}

fun ModelCollector.cardWalletEditCard(modelInitializer: CardWalletEditCardEpoxyModelBuilder.() -> Unit) {
    add(CardWalletEditCardEpoxyModel_().apply { modelInitializer() })
}

fun ModelCollector.cardWalletHeader(modelInitializer: CardWalletHeaderEpoxyModelBuilder.() -> Unit) {
    add(CardWalletHeaderEpoxyModel_().apply { modelInitializer() })
}

fun ModelCollector.cardWalletNotice(modelInitializer: CardWalletNoticeEpoxyModelBuilder.() -> Unit) {
    // The lambda must set viewObject and onCancelEditing, because both are lateinit and are read
    // in bind.
    add(CardWalletNoticeEpoxyModel_().apply { modelInitializer() })
}
// endregion
