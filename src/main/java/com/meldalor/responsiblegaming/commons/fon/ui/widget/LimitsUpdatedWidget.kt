/*
 * Builds one single-line text row per NextLimitDateVO inside the container of the inflated layout.
 * Each row formats the type and date into a resource string, which is applied as HTML.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.solrerix.ui.core.common.ext.setHtmlText
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.responsiblegaming.commons.fon.R
import com.google.android.material.textview.MaterialTextView
import androidx.core.widget.TextViewCompat

class LimitsUpdatedWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.v_limits_updated_dialog, this)
        orientation = VERTICAL
    }

    fun acceptState(limits: List<NextLimitDateVO>) {
        // The container is looked up on each call rather than cached in a field. Removing its
        // children first makes each call replace the earlier rows, and an empty list leaves it
        // empty.
        val container = findViewById<LinearLayout>(R.id.limits_container)
        container.removeAllViews()

        limits.forEach { limit ->
            val view = MaterialTextView(context)
            TextViewCompat.setTextAppearance(view, R.style.Widget_Betting_Text_Medium_14_ColorGrey_900_100)
            // The type text is lowercased before insertion, so a type resolving to "Daily" is
            // placed in the string as "daily". The formatted result is then applied as HTML text.
            view.setHtmlText(
                IStringVO.Resource(
                    R.string.deposit_limits_updated_date,
                    limit.type.get(context).lowercase(),
                    limit.date.get(context)
                ).get(context)
            )
            view.maxLines = 1
            container.addView(view)
        }
    }
}
