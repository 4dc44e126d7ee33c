package com.meldalor.payments.impl.fon.ui.controller

internal object ShowPickerResultIgnorer : (Boolean) -> Unit {
    /**
     * Accepts the picker result so the subscription completes, discarding the value.
     */
    override fun invoke(value: Boolean) {
        // picker result is not used
    }
}
