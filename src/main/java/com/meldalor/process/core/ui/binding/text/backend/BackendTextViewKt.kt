/*
 * Uses one value for both flags, and each assignment emits separately through rxGlue.
 */
@file:JvmName("BackendTextViewKt")

package com.meldalor.process.core.ui.binding.text.backend

fun BackendTextView.setIsVisibleAndMandatory(isVisibleAndMandatory: Boolean) {
    isVisible = isVisibleAndMandatory
    isMandatory = isVisibleAndMandatory
}
