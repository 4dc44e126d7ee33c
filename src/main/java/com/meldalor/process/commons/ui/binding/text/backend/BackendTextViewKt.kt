/*
 * An extension that sets visibility, then the mandatory flag, to one value.
 */
@file:JvmName("BackendTextViewKt")

package com.meldalor.process.commons.ui.binding.text.backend

fun BackendTextView.setIsVisibleAndMandatory(isVisibleAndMandatory: Boolean) {
    isVisible = isVisibleAndMandatory
    isMandatory = isVisibleAndMandatory
}
