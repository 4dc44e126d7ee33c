/*
 * Horizontal, end-aligned row of round buttons, one per visible DrawerAppSwitcherItem, each
 * showing the icon of the item's drawer state and calling the item's action when tapped. Spacing,
 * circle size and circle background come from styled attributes read once in init. setItems uses
 * them to discard all current buttons and rebuild the row from the given list.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.meldalor.DrawerState
import com.meldalor.R
import com.meldalor.ui.view.custom.view.base.BaseLinearLayout

class DrawerAppSwitcher @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0)
    : BaseLinearLayout(context, attrs, defStyle) {

    private var spacing : Int = 0
    private var circleSize = 0
    private var circleBg = 0

    init {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.END
        orientation = LinearLayout.HORIZONTAL
        val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.DrawerAppSwitcher, 0, 0)

        // Indices into the DrawerAppSwitcher styleable
        try {
            // Spacing and circle size both fall back to app_switcher_height when the attribute is
            // absent; the background falls back to white_circle.
            spacing = arr.getDimensionPixelOffset(2, context.resources.getDimensionPixelOffset(R.dimen.app_switcher_height))
            circleSize = arr.getDimensionPixelOffset(1, context.resources.getDimensionPixelOffset(R.dimen.app_switcher_height))
            circleBg = arr.getResourceId(0, R.drawable.white_circle)
        } finally {
            arr.recycle()
        }
    }

    fun setItems(items: List<DrawerAppSwitcherItem>) {
        // Because the row is rebuilt from scratch, the full list must be passed each time, and a
        // visible flag changed later has no effect until setItems is called again.
        removeAllViews()
        items.forEach {
            if (it.visible) {
                val iv = ImageView(context)
                val frames = FrameLayout(context)
                val params = LinearLayout.LayoutParams(circleSize, circleSize)
                params.setMargins(spacing, 0, 0, 0)
                val ivParam = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                ivParam.gravity = Gravity.CENTER
                frames.layoutParams = params
                iv.layoutParams = ivParam
                iv.setImageDrawable(ContextCompat.getDrawable(context, it.drawerState.headerState.iconResId))
                frames.background = ContextCompat.getDrawable(context, circleBg)
                // The lambda hands the item itself to its own action, so one handler can serve
                // several items.
                frames.setOnClickListener { _ -> it.action.invoke(it) }
                val padding = context.resources.getDimensionPixelOffset(R.dimen.app_switcher_icon_padding)
                frames.setPadding(padding, padding, padding, padding)
                frames.addView(iv)
               addView(frames)
            }
        }
        requestLayout()
    }

    data class DrawerAppSwitcherItem(
           val drawerState: DrawerState,
           var visible: Boolean = true,
           val action : (DrawerAppSwitcherItem) -> Unit
    )
}
