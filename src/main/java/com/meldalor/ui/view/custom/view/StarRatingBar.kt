package com.meldalor.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * Five stars to rate with; [score] is the number of stars the user chose, one at least.
 */
class StarRatingBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = androidx.appcompat.R.attr.ratingBarStyle
) : AppCompatRatingBar(context, attrs, defStyleAttr) {

    init {
        numStars = STARS
        stepSize = 1f
        if (rating < 1f) rating = STARS.toFloat()
    }

    val score: Int
        get() = rating.toInt().coerceIn(1, STARS)

    companion object {
        private const val STARS = 5
    }
}
