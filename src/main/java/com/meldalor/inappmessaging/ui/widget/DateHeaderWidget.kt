/*
 * A frame layout that inflates its date header layout once, caches the caption view, and shows the
 * formatted date of each DateHeaderVO passed to acceptState.
 */
package com.meldalor.inappmessaging.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.core.util.extensions.setText

class DateHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val captionTv: TextView

    init {
        inflate(context, R.layout.v_date_header, this)
        captionTv = findViewById(R.id.caption_tv)
    }

    /**
     * Only the date text is bound; the id is not used here.
     */
    fun acceptState(state: DateHeaderVO) {
        captionTv.setText(state.dateFormatted)
    }
}
