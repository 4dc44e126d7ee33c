package com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet

import com.airbnb.epoxy.ModelCollector

/**
 * Extension method for the [CardWalletAddActionEpoxyModel_] generated model.
 *
 * @param modelInitializer Block in which you can call setters on the model to set its data.
 */
inline fun ModelCollector.cardWalletAddAction(modelInitializer: CardWalletAddActionEpoxyModelBuilder.() -> Unit) {
    // The model is created fresh, configured by the block, then added, so setters must run inside
    // the block before it is collected.
    add(CardWalletAddActionEpoxyModel_().apply { modelInitializer() })
}

/**
 * Extension method for the [CardWalletAddBlockedReasonEpoxyModel_] generated model.
 *
 * @param modelInitializer Block in which you can call setters on the model to set its data.
 */
inline fun ModelCollector.cardWalletAddBlockedReason(modelInitializer: CardWalletAddBlockedReasonEpoxyModelBuilder.() -> Unit) {
    // Each call adds exactly one model; calling it twice adds two rows.
    add(CardWalletAddBlockedReasonEpoxyModel_().apply { modelInitializer() })
}

/**
 * Extension method for the [CardWalletCardEpoxyModel_] generated model.
 *
 * @param modelInitializer Block in which you can call setters on the model to set its data.
 */
inline fun ModelCollector.cardWalletCard(modelInitializer: CardWalletCardEpoxyModelBuilder.() -> Unit) {
    // The block runs on the generated builder interface, so only generated setters are reachable.
    add(CardWalletCardEpoxyModel_().apply { modelInitializer() })
}

/**
 * Extension method for the [CardWalletEditCardEpoxyModel_] generated model.
 *
 * @param modelInitializer Block in which you can call setters on the model to set its data.
 */
inline fun ModelCollector.cardWalletEditCard(modelInitializer: CardWalletEditCardEpoxyModelBuilder.() -> Unit) {
    add(CardWalletEditCardEpoxyModel_().apply { modelInitializer() })
}

/**
 * Extension method for the [CardWalletHeaderEpoxyModel_] generated model.
 *
 * @param modelInitializer Block in which you can call setters on the model to set its data.
 */
inline fun ModelCollector.cardWalletHeader(modelInitializer: CardWalletHeaderEpoxyModelBuilder.() -> Unit) {
    // The header model's lateinit view object and callback must both be set in the block, or bind
    // throws.
    add(CardWalletHeaderEpoxyModel_().apply { modelInitializer() })
}

/**
 * Extension method for the [CardWalletNoticeEpoxyModel_] generated model.
 *
 * @param modelInitializer Block in which you can call setters on the model to set its data.
 */
inline fun ModelCollector.cardWalletNotice(modelInitializer: CardWalletNoticeEpoxyModelBuilder.() -> Unit) {
    // The notice model likewise needs both its view object and cancel callback set before binding.
    add(CardWalletNoticeEpoxyModel_().apply { modelInitializer() })
}
