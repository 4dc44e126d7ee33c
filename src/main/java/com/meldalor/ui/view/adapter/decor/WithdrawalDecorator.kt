/*
 * Draws a thin divider line under rows of a RecyclerView, on top of the already drawn item views.
 * The drawable is loaded once at construction. Its bounds are reset for each row that needs a
 * line, so that one instance is reused for every divider.
 */
package com.meldalor.ui.view.adapter.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import android.view.View

import com.meldalor.R
import com.meldalor.utils.getDrawableOrThrow

class WithdrawalDecorator(context: Context) : RecyclerView.ItemDecoration() {

    private val divider = context.getDrawableOrThrow(R.drawable.divider_line_events)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val nextChild = if (i < parent.childCount - 1) parent.getChildAt(i + 1) else null
            // A divider is drawn only between two adjacent visible children whose view holders are
            // the same class. The last visible child and any boundary between different holder
            // types get no line.
            if (nextChild != null
                    && parent.getChildViewHolder(view)::class == parent.getChildViewHolder(nextChild)::class) {
                // The line starts just below the child's bottom margin, spans the padded width,
                // and is as tall as the drawable's intrinsic height.
                val top = view.bottom + (view.layoutParams as RecyclerView.LayoutParams).bottomMargin
                val bottom = top + divider.intrinsicHeight

                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }
    }
}
