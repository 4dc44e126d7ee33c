/*
 * Declares a single factory method that produces an Android View.
 */
package com.meldalor.top.ui.adapter

import android.view.View

interface IViewCreator {
    fun createView(): View
}
