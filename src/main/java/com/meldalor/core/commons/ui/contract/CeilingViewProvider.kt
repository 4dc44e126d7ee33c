/*
 * A serializable factory that creates a ceiling view of type V from a given Context.
 */
package com.meldalor.core.commons.ui.contract

import android.content.Context
import android.view.View

import java.io.Serializable

interface CeilingViewProvider<V : View> : Serializable {
    fun getCeilingView(context: Context): V
}
