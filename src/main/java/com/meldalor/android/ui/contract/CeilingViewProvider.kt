/*
 * Supplies a serializable factory that builds a ceiling view for a given context.
 */
package com.meldalor.android.ui.contract

import android.content.Context
import android.view.View
import java.io.Serializable

interface CeilingViewProvider<V : View> : Serializable {

    fun getCeilingView(context: Context): V
}
