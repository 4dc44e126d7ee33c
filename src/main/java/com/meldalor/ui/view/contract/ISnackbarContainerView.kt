/*
 * Supplies the ViewGroup snackbars anchor to, and lets child components reach that container.
 */
package com.meldalor.ui.view.contract

import android.view.ViewGroup

interface ISnackbarContainerView {

    interface Child {
        val snackbarContainerView: ISnackbarContainerView
    }

    fun getSnackbarAnchor(): ViewGroup
}
