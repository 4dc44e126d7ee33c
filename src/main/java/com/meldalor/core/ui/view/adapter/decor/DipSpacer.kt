/*
 * Spaces RecyclerView items by fixed pixel amounts and, when a ColorFactory is given, paints the
 * gap between adjacent children. getItemOffsets reserves space for each item based on the layout
 * manager and its orientation. onDrawOver then fills a rectangle below each child except the last,
 * using the colour the factory returns for that pair.
 */
package com.meldalor.core.ui.view.adapter.decor

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DipSpacer(
  private val verticalSpace: Int,
  private val horizontalSpace: Int,
  private val colorFactory: ColorFactory? = null,
  private val excludeFirst: Boolean = false
) : RecyclerView.ItemDecoration() {

  abstract class ColorFactory {
    abstract fun getColor(
      holder1: RecyclerView.ViewHolder,
      holder2: RecyclerView.ViewHolder?
    ): Int
  }

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val left: Int
    val right: Int
    val top: Int
    val bottom: Int

    val layoutManager = parent.layoutManager

    // In a linear list only the leading side of each item gets the gap, so neighbours never get a
    // doubled gap, while the cross-axis sides keep the full space.
    if (layoutManager is LinearLayoutManager) {
      when (layoutManager.orientation) {
        LinearLayoutManager.HORIZONTAL -> {
          // With excludeFirst, adapter position 0 gets no leading gap; with horizontalSpace 8 the
          // first three items get left offsets 0, 8 and 8.
          left = if (excludeFirst && parent.getChildAdapterPosition(view) == 0) 0 else horizontalSpace
          right = 0
          top = verticalSpace
          bottom = verticalSpace
        }
        LinearLayoutManager.VERTICAL -> {
          left = horizontalSpace
          right = horizontalSpace
          top = if (excludeFirst && parent.getChildAdapterPosition(view) == 0) 0 else verticalSpace
          bottom = 0
        }
        else -> throw IllegalStateException("Ll orientation is not supported")
      }
    } else {
      // Any other layout manager gets the space on all four sides.
      left = horizontalSpace
      right = horizontalSpace
      top = verticalSpace
      bottom = verticalSpace
    }

    outRect.left = left
    outRect.right = right
    outRect.top = top
    outRect.bottom = bottom
  }

  override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    if (colorFactory == null) {
      super.onDrawOver(canvas, parent, state)
    } else {
      for (i in 0 until parent.childCount) {
        val child = parent.getChildAt(i)

        val childAfter = if (i < parent.childCount - 1) {
          parent.getChildAt(i + 1)
        } else {
          null
        }

        // The last visible child has no neighbour, so no gap is painted after it.
        if (childAfter != null) {
          val rect = Rect(
            child.left,
            child.bottom,
            child.right + horizontalSpace,
            child.bottom + verticalSpace
          )

          val paint = Paint()

          val vh1 = parent.getChildViewHolder(child)
          val vh2 = parent.getChildViewHolder(childAfter)
          paint.color = colorFactory.getColor(vh1, vh2)

          paint.style = Paint.Style.FILL_AND_STROKE

          canvas.drawRect(rect, paint)
        }
      }
    }
  }
}
