/*
 * Shows a news button's caption and forwards taps on it with the button's URL. The click listener
 * reads whatever state acceptState last stored.
 */
package com.meldalor.news.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.meldalor.R
import com.google.android.material.button.MaterialButton

class NewsFooterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var state: NewsFooterVO? = null

    private val actionBtn: MaterialButton

    init {
        inflate(context, R.layout.v_news_footer_widget, this)
        orientation = VERTICAL

        actionBtn = findViewById(R.id.action_btn)
    }

    fun acceptState(state: NewsFooterVO) {
        actionBtn.text = state.button.caption.get(context)

        this.state = state
    }

    /**
     * Set a listener for user's click on news button
     *
     * @param listener will be called with the button's url
     */
    fun setOnButtonClickListener(listener: ((String) -> Unit)) {
        // The state is read when the tap happens, so a later acceptState changes the URL without
        // registering the listener again. Taps before any state is accepted do nothing.
        actionBtn.setOnClickListener {
            state?.button?.url?.let {
                listener.invoke(it)
            }
        }
    }
}
