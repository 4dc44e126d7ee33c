/*
 * Inflates a seek bar and a percentage label into a frame layout, then updates both together from
 * a CustomProgressBarVO.
 */
package com.meldalor.appupdate.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatSeekBar
import com.meldalor.appupdate.impl.R
import com.google.android.material.textview.MaterialTextView

class CustomProgressBarWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This must stay above the property initializers: Kotlin runs them in source order, and
     * findViewById needs the inflated children to exist.
     */
    init {
        inflate(context, R.layout.v_custom_progress_bar, this)
    }

    private val percentProgressTv: MaterialTextView = findViewById(R.id.percent_progress_tv)
    private val progressBar: AppCompatSeekBar = findViewById(R.id.progress_bar)

    fun setViewObject(viewObject: CustomProgressBarVO) {
        progressBar.progress = viewObject.progressValue
        // The same value feeds the general_percent format, which keeps the label and the bar in
        // step.
        percentProgressTv.text =
            context.getString(R.string.general_percent, viewObject.progressValue)
    }
}
