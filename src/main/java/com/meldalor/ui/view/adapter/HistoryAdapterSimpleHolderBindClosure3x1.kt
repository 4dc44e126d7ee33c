/*
 * A shared click listener whose onClick deliberately does nothing.
 */
package com.meldalor.ui.view.adapter

import android.view.View

internal object HistoryAdapterSimpleHolderBindClosure3x1 : View.OnClickListener {

    override fun onClick(view: View) {
        //empty listener
    }
}
