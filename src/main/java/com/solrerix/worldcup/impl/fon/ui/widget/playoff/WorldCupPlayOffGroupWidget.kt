/*
 * Shows two play-off events as a single bracket group, with an optional brace image, from an
 * inflated layout. The setters pass the view objects, clock and click listener straight down to
 * the two child event widgets. afterPropsSet then finishes both children, sets the gap between
 * them and shows or hides the brace. Because afterPropsSet reads the lateinit viewObject,
 * setViewObject must be called before it.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.playoff

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.worldcup.impl.fon.R
import com.meldalor.core.clock.api.IClock

class WorldCupPlayOffGroupWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var onEventClickListener: ((WorldCupPlayOffEventVO) -> Unit)? = null
    private lateinit var viewObject: WorldCupPlayOffGroupVO

    // The layout must be inflated before the child views below are looked up
    init {
        inflate(context, R.layout.v_world_cup_play_off_group, this)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so these lookups run
     * after the inflation above.
     */
    private val groupContainer: LinearLayout = findViewById(R.id.group_container)
    private val event1Widget: WorldCupPlayOffEventWidget = findViewById(R.id.event1_widget)
    private val event2Widget: WorldCupPlayOffEventWidget = findViewById(R.id.event2_widget)
    private val braceIv: ImageView = findViewById(R.id.brace_iv)

    @ModelProp
    fun setViewObject(viewObject: WorldCupPlayOffGroupVO) {
        this.viewObject = viewObject

        event1Widget.setViewObject(viewObject.event1)
        event2Widget.setViewObject(viewObject.event2)
    }

    @CallbackProp
    fun setClock(clock: IClock?) {
        event1Widget.setClock(clock)
        event2Widget.setClock(clock)
    }

    @CallbackProp
    fun setOnEventClickListener(listener: ((WorldCupPlayOffEventVO) -> Unit)?) {
        event1Widget.setOnEventClickListener(listener)
        event2Widget.setOnEventClickListener(listener)
    }

    @AfterPropsSet
    fun afterPropsSet() {
        // The children are driven by direct calls rather than bound as separate models, so their
        // afterPropsSet runs here, after their props were set.
        event1Widget.afterPropsSet()
        event2Widget.afterPropsSet()

        updateDividerHeight()

        braceIv.apply {
            // Without a brace, the image becomes INVISIBLE rather than GONE, so it keeps its
            // space; the isInvisible check skips a redundant set.
            if (viewObject.withBrace) isVisible = true
            else if (!isInvisible) isInvisible = true
        }
    }

    private fun updateDividerHeight() {
        // SHOW_DIVIDER_MIDDLE draws the drawable only between children, so the gap appears between
        // the two events and not at the edges.
        groupContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        groupContainer.dividerDrawable = viewObject.dividerHeight.getSpaceDrawable()
    }

    /**
     * The drawable's height comes from the size resolved through get(context), truncated by toInt
     * (12.7 becomes 12). The transparent tint leaves it as blank spacing.
     */
    private fun ISizeVO.getSpaceDrawable(): Drawable = ShapeDrawable()
        .apply {
            intrinsicHeight = get(context).toInt()
        }.also { drawable ->
            DrawableCompat.setTint(drawable, Color.TRANSPARENT)
        }
}
