/*
 * Shows a snackbar-like bar with a line of text and clear and confirm buttons, and forwards each
 * button tap to the onClear or onConfirm callback. Build instances with make, which sets the
 * anchor view group and lifecycle owner inherited from AbstractSnackbarMock. The click listeners
 * read the callbacks only when a tap happens, so callbacks can be assigned or replaced at any time
 * after inflation.
 */
package com.meldalor.ui.view.custom.view

import androidx.lifecycle.LifecycleOwner
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meldalor.R
import com.meldalor.core.ui.view.custom.view.AbstractSnackbarMock

class MultipickBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): AbstractSnackbarMock(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Inflates with the anchor's context, so the bar picks up the anchor's theme.
         */
        fun make(anchor: ViewGroup, lifecycleOwner: LifecycleOwner): MultipickBar {
            val multipickBar = MultipickBar(anchor.context)
            multipickBar.anchor = anchor
            multipickBar.lifecycleOwner = lifecycleOwner
            return multipickBar
        }

    }

    private val textTv: TextView
    private val clearBtn: View
    private val confirmBtn: View

    /**
     * While a callback is null, a tap on its button does nothing.
     */
    var onClear: (() -> Unit)? = null
    var onConfirm: (() -> Unit)? = null

    /**
     * The getter returns the shown text as a plain String, so any spans passed to the setter are
     * missing when the value is read back.
     */
    var text: CharSequence
    get() = textTv.text.toString()
    set(value) {
        textTv.text = value
    }

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.v_multipick_bar, this, true)

        textTv = findViewById(R.id.v_multipick_bar_text)
        clearBtn = findViewById(R.id.v_multipick_bar_clear)
        confirmBtn = findViewById(R.id.v_multipick_bar_confirm)

        clearBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onClear?.invoke()
            }
        })
        confirmBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onConfirm?.invoke()
            }
        })
    }
}
