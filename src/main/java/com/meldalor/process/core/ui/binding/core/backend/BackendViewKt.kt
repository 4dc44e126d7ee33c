/*
 * Sets visibility, then mandatory, from one shared flag.
 */
package com.meldalor.process.core.ui.binding.core.backend

fun BackendView.setIsVisibleAndMandatory(isVisibleAndMandatory: Boolean) {
    setIsVisible(isVisibleAndMandatory)
    setIsMandatory(isVisibleAndMandatory)
}
