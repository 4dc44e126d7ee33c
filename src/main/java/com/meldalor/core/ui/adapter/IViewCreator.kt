/*
 * Contract for objects that build and return one view on demand.
 */
package com.meldalor.core.ui.adapter

import android.view.View

interface IViewCreator {
    fun createView(): View
}
