/*
 * Takes the None result of a toggle chain and does nothing with it, serving as the success
 * callback.
 */
package com.meldalor.line.tablet.ui.viewmodel

import com.gojuno.koptional.None

import io.reactivex.functions.Consumer

/**
 * Ignores the toggle result.
 *
 */
internal object TabletLineViewModelToggleQuoteClosure2 : Consumer<None> {
    override fun accept(none: None) {
        none.toNullable()
    }
}
