/*
 * Epoxy DSL helpers. Each one creates a fresh generated model_ instance, runs the caller's builder
 * lambda on it, and adds it to the collector. Because they are inline, the lambda is not
 * allocated.
 */
package com.meldalor.superexpress.tablet.ui.holder.autobet

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.tabletAutobetHeaderView(modelInitializer: TabletAutobetHeaderViewModelBuilder.() -> Unit) {
    add(TabletAutobetHeaderViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.tabletAutobetInsufficientBalanceView(modelInitializer: TabletAutobetInsufficientBalanceViewModelBuilder.() -> Unit) {
    add(TabletAutobetInsufficientBalanceViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.tabletAutobetSwitcherView(modelInitializer: TabletAutobetSwitcherViewModelBuilder.() -> Unit) {
    add(TabletAutobetSwitcherViewModel_().apply { modelInitializer() })
}
