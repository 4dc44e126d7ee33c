package com.meldalor.core.commons.ui.contract

interface OnBackPressedHandler {

    /**
     * @return true, if the back press was handled, otherwise false
     */
    fun handleBackPressed(): Boolean
}
