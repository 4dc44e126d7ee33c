/*
 * A no-argument function object that calls onProblemStateRetryClickListener on the widget it was
 * built with, so invoking it sends RetryFetchDataset. getName, getOwner and getSignature describe
 * that target method.
 */
package com.meldalor.event.ui.holder.eventquote

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class EventPageWidgetRenderClosure1x1x1(private val receiver: EventPageWidget) : () -> Unit {
    fun getName() = "onProblemStateRetryClickListener"

    fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(EventPageWidget::class.java)

    fun getSignature() = "onProblemStateRetryClickListener()V"

    override fun invoke() {
        (receiver as EventPageWidget).onProblemStateRetryClickListener()
    }
}
