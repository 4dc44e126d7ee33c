/*
 * Shows a single term's text and reports its id and route when tapped. acceptState sets the text
 * and stores the VO. The handler from setOnPostClickListener reads the stored VO at click time, so
 * acceptState must come first, and any later call changes what is reported.
 */
package com.meldalor.helpcenter.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.core.util.extensions.setText

class HelpCenterTermCompactWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    private lateinit var state: HelpCenterTermCompactVO
    
    private val captionTv: TextView
    
    init {
        inflate(context, R.layout.v_help_center_term_compact, this)
        
        captionTv = findViewById(R.id.caption_tv)
    }
    
    fun acceptState(state: HelpCenterTermCompactVO) {
        captionTv.setText(state.term, true)
        
        this.state = state
    }
    
    fun setOnPostClickListener(listener: (String, List<String>) -> Unit) {
        setOnClickListener {
            listener(state.id, state.routeFromRoot)
        }
    }
}
