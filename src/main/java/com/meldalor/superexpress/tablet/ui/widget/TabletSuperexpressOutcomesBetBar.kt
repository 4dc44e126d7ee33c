/*
 * A bar view that inflates its layout into itself and passes taps on its accept button to an
 * optional callback. make builds one from an anchor's context and stores that anchor.
 */
package com.meldalor.superexpress.tablet.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.meldalor.R
import com.meldalor.core.ui.view.custom.view.AbstractSnackbarMock

class TabletSuperexpressOutcomesBetBar(context: Context) :
        AbstractSnackbarMock(context) {

    companion object {
        fun make(anchor: ViewGroup): TabletSuperexpressOutcomesBetBar =
                TabletSuperexpressOutcomesBetBar(anchor.context).apply {
                    this.anchor = anchor
                }
    }

    private val acceptBtn: FrameLayout

    var onAcceptListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.v_tablet_superexpress_outcomes_bar, this, true)

        acceptBtn = findViewById(R.id.v_superexpress_outcomes_bar_ok)
        // The listener is read at tap time, so it may be set after construction; while it is null
        // a tap does nothing.
        acceptBtn.setOnClickListener { onAcceptListener?.invoke() }
    }
}
