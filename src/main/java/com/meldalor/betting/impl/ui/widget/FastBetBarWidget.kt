/*
 * Shows a stake text in a bar that slides down out of view by its own measured height and slides
 * back up to zero translation. Both moves happen at once for a duration of zero or less, and
 * animate otherwise. The bar starts hidden as soon as it is built, and acceptState only replaces
 * the text.
 */
package com.meldalor.betting.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.betting.commons.ui.vo.FastBetBarState
import com.meldalor.betting.impl.fon.R
import com.google.android.material.textview.MaterialTextView

class FastBetBarWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val fastBetTv: MaterialTextView

    init {
        inflate(context, R.layout.v_fast_bet_bar, this)
        // hide is safe to call before fastBetTv is assigned because it never touches the text
        // view.
        hide()
        fastBetTv = findViewById(R.id.fast_bet_tv)
    }

    fun acceptState(state: FastBetBarState) {
        fastBetTv.setText(state.stake)
    }

    fun hide(duration: Long = 0L, onHidden: () -> Unit = {}) {
        // An UNSPECIFIED measure gives a height even before the first layout pass, which is why
        // hiding works from init.
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val offset = measuredHeight.toFloat()

        // For zero or negative durations the callback runs synchronously, before hide returns.
        if (duration <= 0L) {
            this.translationY = offset
            onHidden()
        } else {
            ViewCompat.animate(this)
                .translationY(offset)
                .setDuration(duration)
                .withEndAction { onHidden() }
                .start()
        }
    }

    fun show(duration: Long = 0L, onShown: () -> Unit = {}) {
        if (duration <= 0L) {
            this.translationY = 0f
            onShown()
        } else {
            ViewCompat.animate(this)
                .translationY(0f)
                .setDuration(duration)
                .withStartAction {
                    // Start the slide-in from just below the visible area
                    this.translationY = this.height.toFloat()
                    // Unlike hide, the callback fires when the animation starts, and the start
                    // offset comes from the laid-out height rather than a fresh measure.
                    onShown()
                }
                .start()
        }
    }
}
