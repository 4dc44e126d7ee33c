/*
 * A vertical, horizontally centred view that shows an optional label above an upload percentage
 * and a progress bar. The constructor inflates the layout, binds the three child views, then reads
 * the label from XML. After that, callers drive the widget through setLabel and setProgress, where
 * a null progress hides both progress views.
 */
package com.meldalor.process.commons.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.process.commons.fon.R

class UploadProgressWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val labelTv: TextView
    private val progressValueTv: TextView
    private val progressBar: ProgressBar

    init {
        // Inflation must happen before the findViewById calls below, because they look up children
        // of the inflated layout.
        inflate(context, R.layout.v_upload_progress, this)
        labelTv = findViewById(R.id.label_tv)
        progressValueTv = findViewById(R.id.progress_value_tv)
        progressBar = findViewById(R.id.progress_bar)

        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        val attributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.UploadProgressWidget, 0, 0)
        try {
            // When upw_label is not set in XML, the general_empty string resource is used instead,
            // so setLabel always receives a string resolved by getString.
            val labelString = attributes.getResourceId(
                R.styleable.UploadProgressWidget_upw_label,
                R.string.general_empty
            ).let(context::getString)
            setLabel(labelString)
        } finally {
            attributes.recycle()
        }
    }

    fun setLabel(label: String?) {
        labelTv.setTextOrMakeGone(label)
    }

    /**
     * @param progress - must be in range from 0 to 1
     */
    fun setProgress(progress: Float?) {
        if (progress == null) {
            if (!progressValueTv.isGone) {
                progressValueTv.visibility = View.GONE
            }
            if (!progressBar.isGone) {
                progressBar.visibility = View.GONE
            }
        } else {
            // Scales the value and truncates it to an int, e.g. 0.456 becomes 45.6, then 45, and
            // the text reads "45%". No clamping is applied here, so values outside 0..1 pass
            // straight through.
            val progressInt = (progress * 100).toInt()
            progressValueTv.text = "$progressInt%"
            progressBar.progress = progressInt
            if (!progressValueTv.isVisible) {
                progressValueTv.visibility = View.VISIBLE
            }
            if (!progressBar.isVisible) {
                progressBar.visibility = View.VISIBLE
            }
        }
    }
}
