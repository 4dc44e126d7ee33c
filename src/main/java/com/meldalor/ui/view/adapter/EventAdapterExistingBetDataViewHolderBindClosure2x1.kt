package com.meldalor.ui.view.adapter

import android.view.View

/**
 * Single shared listener; attaching it keeps the view clickable while ignoring taps.
 */
internal object EventAdapterExistingBetDataViewHolderBindClosure2x1 : View.OnClickListener {
    // Consumes the click without doing anything
    override fun onClick(view: View) {
    }
}
