/*
 * Lays out a horizontal row of columns, one per quote state. Each column stacks a title label over
 * a quote view, with a divider between them. Title colours and the divider come from styled
 * attributes read once in init, with theme-based fallbacks. acceptState reconciles the existing
 * columns with a new state: surplus columns are dropped, matching ones are updated in place, and
 * columns whose quote style or width mode no longer fit are rebuilt through newView.
 */
package com.meldalor.line.ui.widget.quote

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.widget.QuoteWidget2
import com.meldalor.core.ui.widget.QuoteWidgetState
import com.meldalor.line.ui.internal.QuoteGroupWidgetUtil
import com.meldalor.line.ui.vo.QuoteGroupState
import com.google.android.material.textview.MaterialTextView
import com.solrerix.ui.core.common.ext.blendWith

class MultiTitleQuoteGroupWidget<P : Any> @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

   private val titlePaddingStart = dip(8)
   private val titlePaddingEnd = dip(8)
   private val titleHeight = dip(18)
   private val divider: Drawable
   private val titleTextColor: Int
   private val titleBackgroundColor: Int
   /**
    * Each quote's listener calls this property at click time, so reassigning it takes effect at
    * once for existing columns.
    */
   var onClickListener: (P) -> Unit = {}

   init {
      orientation = HORIZONTAL
      val a = context.obtainStyledAttributes(attrs, R.styleable.MultiTitleQuoteGroupWidget, defStyleAttr, 0)
      // If no drawable attribute is set, the divider falls back to a 1dp square filled with one
      // theme colour blended with another.
      divider = a.getDrawable(R.styleable.MultiTitleQuoteGroupWidget_mt_dividerDrawable) ?: GradientDrawable().apply {
         setSize(context.dip(1), context.dip(1))
         setColor(
            ColorVO.Attribute(R.attr.color_700_a05_base).get(context).blendWith(
               ColorVO.Attribute(R.attr.color_500_a20).get(context)
            )
         )
      }
      titleTextColor = a.getColor(
         R.styleable.MultiTitleQuoteGroupWidget_mt_titleTextColor,
         ColorVO.Attribute(R.attr.color_900).get(context)
      )
      // Defaults to 0, which is a fully transparent background.
      titleBackgroundColor = a.getColor(R.styleable.MultiTitleQuoteGroupWidget_mt_titleBackgroundColor, 0)
      a.recycle()
   }

   fun acceptState(state: QuoteGroupState.MultiTitleQuoteGroup<P>) {
      // Surplus columns are removed from the front, not the end. With 5 columns and 3 quotes,
      // columns 0 and 1 are removed, and former columns 2 to 4 are then reused as 0 to 2.
      if (childCount > state.quotes.size) {
         removeViews(0, childCount - state.quotes.size)
      }
      state.quotes.forEachIndexed { index, quoteState ->
         val columnView = getChildAt(index) as? LinearLayout
         if (columnView == null) {
            addView(newView(index, state, quoteState))
         } else {
            val titleView = columnView.getChildAt(0) as TextView
            val quote = columnView.getChildAt(1) as QuoteWidget2<P>
            if (quote.styleRes != quoteState.styleRes ||
               (columnView.layoutParams.width == 0) != state.isMatchParent
            ) {
               removeViewAt(index)
               addView(newView(index, state, quoteState), index)
            } else {
               // Reuse keeps the column and refreshes only the title text, the listener and the
               // quote state. If there is no title for this index, the text here is null, whereas
               // newView uses an empty string.
               titleView.text = state.titles.getOrNull(index)?.get(context)
               quote.onClickListener = { onClickListener.invoke(it) }
               quote.acceptState(quoteState)
            }
         }
      }
   }

   private fun newView(
      index: Int,
      state: QuoteGroupState.MultiTitleQuoteGroup<P>,
      quoteState: QuoteWidgetState<P>
   ): LinearLayout {
      return LinearLayout(context).apply {
         if (state.isMatchParent) {
            // In match-parent mode the columns share the row's width equally through weight 1.
            // Both children are stretched to the column width further below.
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply { weight = 1f }
         } else {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
         }
         orientation = VERTICAL
         showDividers = SHOW_DIVIDER_MIDDLE
         dividerDrawable = divider
         val titleView = MaterialTextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Medium)
            setTextColor(titleTextColor)
            setBackgroundColor(titleBackgroundColor)
            minWidth = dip(88)
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, titleHeight)
            text = state.titles.getOrNull(index)?.get(context) ?: ""
            gravity = Gravity.CENTER_VERTICAL
            textSize = 12f
            setPadding(titlePaddingStart, 0, titlePaddingEnd, 0)
         }
         addView(titleView)
         addView(
            QuoteGroupWidgetUtil.getQuoteView(context, quoteState).apply {
               if (state.isMatchParent) {
                  (titleView.layoutParams as LayoutParams).let {
                     it.width = LayoutParams.MATCH_PARENT
                     titleView.layoutParams = it
                  }
                  (layoutParams as LayoutParams).let {
                     it.width = LayoutParams.MATCH_PARENT
                     layoutParams = it
                  }
               }
               onClickListener = {
                  this@MultiTitleQuoteGroupWidget.onClickListener.invoke(it)
               }
            }
         )
      }
   }
}
