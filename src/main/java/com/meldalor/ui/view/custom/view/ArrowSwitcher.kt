/*
 * Shows an arrow icon from its own inflated layout. Toggling isChecked animates the arrow between
 * pointing one way and the opposite way.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import androidx.core.view.ViewCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import com.meldalor.R

class ArrowSwitcher @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val switcher: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.v_arrow_switcher, this, true)

        switcher = findViewById(R.id.v_arrow_switcher_iv)
    }

    /**
     * The initial false is stored without running the setter, so no animation plays at
     * construction.
     */
    var isChecked = false
        set(value) {
            field = value
            // Turns to 180° when checked and back to 0° otherwise, over 200 ms.
            ViewCompat.animate(switcher).rotation(if (value) 180f else 0f).setDuration(200).start()
        }

}
