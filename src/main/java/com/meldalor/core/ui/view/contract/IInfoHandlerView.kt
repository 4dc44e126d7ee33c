/*
 * Contract for a view that shows a titled message, optionally linkified.
 */
package com.meldalor.core.ui.view.contract

interface IInfoHandlerView {
    fun showInfo(title: String?, message: String?, shouldLinkify: Boolean = false)
}
