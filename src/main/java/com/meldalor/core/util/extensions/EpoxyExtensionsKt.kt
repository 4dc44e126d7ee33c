/*
 * Registers a one-shot listener that removes itself and then passes the next build's DiffResult to
 * block. The returned listener lets callers remove it before that build happens.
 */
@file:JvmName("EpoxyExtensionsKt")

package com.meldalor.core.util.extensions

import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelBuildFinishedListener

fun EpoxyController.doOnNextBuild(block: (DiffResult) -> Unit): OnModelBuildFinishedListener {
    val listener = object : OnModelBuildFinishedListener {
        override fun onModelBuildFinished(result: DiffResult) {
            removeModelBuildListener(this)
            block(result)
        }
    }
    addModelBuildListener(listener)
    return listener
}
