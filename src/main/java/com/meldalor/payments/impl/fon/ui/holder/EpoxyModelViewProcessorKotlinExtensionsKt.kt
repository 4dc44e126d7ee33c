/*
 * Lets Kotlin model-building code configure a PaymentFacilityWidgetModel_ in a lambda and add it
 * to the collector.
 */
@file:JvmName("EpoxyModelViewProcessorKotlinExtensionsKt")

package com.meldalor.payments.impl.fon.ui.holder

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.paymentFacilityWidget(
    modelInitializer: PaymentFacilityWidgetModelBuilder.() -> Unit
) {
    add(
        PaymentFacilityWidgetModel_()
            .apply(modelInitializer)
    )
}
