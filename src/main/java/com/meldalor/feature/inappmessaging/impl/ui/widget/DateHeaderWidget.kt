/*
 * Shows a single date caption. The constructor inflates the header layout into this frame and
 * caches its caption TextView, and acceptState copies a DateHeaderVO's formatted date into it.
 */
package com.meldalor.feature.inappmessaging.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.solrerix.ui.core.common.ext.setText
import com.meldalor.feature.inappmessaging.impl.R

class DateHeaderWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val captionTv: TextView

    init {
        // This must run before the lookup below.
        FrameLayout.inflate(context, R.layout.v_date_header, this)
        captionTv = findViewById(R.id.caption_tv)
    }

    fun acceptState(state: DateHeaderVO) {
        captionTv.setText(state.dateFormatted)
    }
}
