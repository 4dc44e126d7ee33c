/*
 * Shows a pair of quote widgets side by side, each with a name label and a description label,
 * inside a clipped container inflated from a layout. The constructor looks up every child view
 * once. acceptState then passes the click listeners, both quote states and the label texts in one
 * pass. The left labels are filled on every call, while the right name and right description can
 * each be hidden.
 */
package com.meldalor.line.ui.widget.quote

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.widget.QuoteWidget2
import com.meldalor.core.ui.widget.QuoteWidgetState
import com.meldalor.core.vo.StringVO

class HandTotalQuoteWidget<P : Any> @JvmOverloads constructor(
   context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
   private val leftQuoteWidget: QuoteWidget2<P>
   private val rightQuoteWidget: QuoteWidget2<P>
   private val leftDescriptionContainer: LinearLayout
   private val leftNameTextView: TextView
   private val leftDescriptionTextView: TextView
   private val rightDescriptionContainer: LinearLayout
   private val rightNameTextView: TextView
   private val rightDescriptionTextView: TextView
   /**
    * Read only when acceptState runs, which hands this function to the left quote widget at that
    * moment. A later reassignment reaches the widget only on the next acceptState call.
    */
   var onLeftQuoteClickListener: (P) -> Unit = {}
   var onRightQuoteClickListener: (P) -> Unit = {}

   init {
      val v = LayoutInflater.from(context).inflate(R.layout.v_hand_total_quote_widget, this, true)
      v.findViewById<FrameLayout>(R.id.quote_container).let { quoteContainer ->
         quoteContainer.clipToOutline = true
      }
      leftQuoteWidget = v.findViewById(R.id.left_quote)
      rightQuoteWidget = v.findViewById(R.id.right_quote)
      leftDescriptionContainer = v.findViewById(R.id.left_description_container)
      leftNameTextView = leftDescriptionContainer.findViewById(R.id.left_name)
      leftDescriptionTextView = leftDescriptionContainer.findViewById(R.id.left_description)
      rightDescriptionContainer = v.findViewById(R.id.right_description_container)
      rightNameTextView = rightDescriptionContainer.findViewById(R.id.right_name)
      rightDescriptionTextView = rightDescriptionContainer.findViewById(R.id.right_description)
   }

   fun acceptState(
      leftName: StringVO,
      leftParam: String,
      leftQuote: QuoteWidgetState<P>,
      rightName: StringVO? = null,
      rightParam: String? = null,
      rightQuote: QuoteWidgetState<P>
   ) {
      leftQuoteWidget.onClickListener = onLeftQuoteClickListener
      rightQuoteWidget.onClickListener = onRightQuoteClickListener
      leftQuoteWidget.acceptState(leftQuote)
      rightQuoteWidget.acceptState(rightQuote)
      leftNameTextView.text = leftName.get(context)
      leftDescriptionTextView.text = leftParam
      // A null rightName hides the whole right label block. It uses INVISIBLE rather than GONE, so
      // the block keeps its space and the row does not shift, and rightParam is ignored in that
      // case.
      if (rightName == null) {
         // The visibility checks skip writes that would leave the view unchanged.
         if (rightDescriptionContainer.isInvisible.not()) {
            rightDescriptionContainer.visibility = View.INVISIBLE
         }
      } else {
         if (rightDescriptionContainer.isVisible.not()) {
            rightDescriptionContainer.visibility = View.VISIBLE
         }
         rightNameTextView.text = rightName.get(context)
         // With a name but no rightParam, only the description line is hidden and the name stays
         // visible.
         if (rightParam == null) {
            if (rightDescriptionTextView.isInvisible.not()) {
               rightDescriptionTextView.visibility = View.INVISIBLE
            }
         } else {
            if (rightDescriptionTextView.isVisible.not()) {
               rightDescriptionTextView.visibility = View.VISIBLE
            }
            rightDescriptionTextView.text = rightParam
         }
      }
   }
}
