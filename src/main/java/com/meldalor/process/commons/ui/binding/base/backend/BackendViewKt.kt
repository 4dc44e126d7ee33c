/*
 * Adds a helper that sets visibility and the mandatory flag to one value.
 */
@file:JvmName("BackendViewKt")

package com.meldalor.process.commons.ui.binding.base.backend

fun BackendView.setIsVisibleAndMandatory(isVisibleAndMandatory: Boolean) {
    this.isVisible = isVisibleAndMandatory
    this.isMandatory = isVisibleAndMandatory
}
