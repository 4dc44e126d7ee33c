/*
 * Shared player view in which the subclass picks the layout, and binding fills the number, name
 * and role text and rebuilds one event item view per event. Any layout passed in must contain the
 * four ids looked up in init.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.statistic

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.worldcup.impl.fon.R
import com.google.android.flexbox.FlexboxLayout

internal abstract class WorldCupPlayerBaseWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @LayoutRes layoutId: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    private val number: TextView
    private val name: TextView
    private val role: TextView
    private val eventsContainer: FlexboxLayout

    init {
        inflate(context, layoutId, this)
        number = findViewById(R.id.number_tv)
        name = findViewById(R.id.name_tv)
        role = findViewById(R.id.role_tv)
        eventsContainer = findViewById(R.id.events_container)
    }

    open fun setViewObject(viewObject: WorldCupPlayerVO) {
        number.setText(viewObject.number)
        name.setText(viewObject.name)
        role.setText(viewObject.role)

        // Clears earlier event views first so that rebinding a reused view does not stack events,
        // and an empty events list leaves the container empty.
        eventsContainer.removeAllViews()
        viewObject.events.forEach { eventsContainer.addView(WorldCupPlayerEventItemWidget(context).apply { setViewObject(it) }) }
    }
}
