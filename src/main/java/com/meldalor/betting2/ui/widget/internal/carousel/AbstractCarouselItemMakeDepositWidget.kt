/*
 * Base view for a carousel deposit item. It inflates a layout, and subclasses set the balance text
 * and styling through acceptState and register taps through setOnItemClickListenerInternal.
 * acceptState picks one of three color sets for the container, texts, separator and icon, and
 * stores the availability that the click wrapper checks on each tap.
 */
package com.meldalor.betting2.ui.widget.internal.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.betting2.ui.widget.internal.carousel.helper.BackgroundCreator
import com.meldalor.core.vo.StringVO

abstract class AbstractCarouselItemMakeDepositWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mainContainer: View
    private val titleTv: TextView
    private val balanceTv: TextView
    private val makeDepositIv: ImageView
    private val separatorView: View

    /**
     * Starts as true, so taps pass through until acceptState first reports the item as
     * unavailable.
     */
    private var isAvailable = true

    init {
        inflate(context, R.layout.vh_bet_carousel_make_deposit, this).also {
            mainContainer = findViewById(R.id.main_container)
            // Child views are looked up inside the main container provided by the layout.
            titleTv = mainContainer.findViewById(R.id.title_tv)
            balanceTv = mainContainer.findViewById(R.id.balance_tv)
            makeDepositIv = mainContainer.findViewById(R.id.make_deposit_iv)
            separatorView = mainContainer.findViewById(R.id.v_separator)
        }
    }

    protected fun acceptState(
        balance: StringVO,
        isHighlighted: Boolean,
        isAvailable: Boolean
    ) {
        balanceTv.text = balance.get(context)
        // Highlighting takes priority over availability. With isHighlighted true and isAvailable
        // false, the item looks highlighted but taps are still ignored.
        if (isHighlighted) {
            mainContainer.background = BackgroundCreator.createBackground(
                context,
                ColorVO.Attribute(R.attr.color_blue)
            )
            titleTv.setTextColor(ColorVO.Attribute(R.attr.color_100_a80).get(context))
            balanceTv.setTextColor(ColorVO.Attribute(R.attr.color_100).get(context))
            separatorView.setBackgroundColor(ColorVO.Attribute(R.attr.color_100).get(context))
            makeDepositIv.setColorFilter(ColorVO.Attribute(R.attr.color_100).get(context))
        } else if (isAvailable) {
            // Available but not highlighted: a light fill with color_500_a40 as the second color,
            // and full-strength text.
            mainContainer.background = BackgroundCreator.createBackground(
                context,
                ColorVO.Attribute(R.attr.color_100),
                ColorVO.Attribute(R.attr.color_500_a40)
            )
            titleTv.setTextColor(ColorVO.Attribute(R.attr.color_900_a80).get(context))
            balanceTv.setTextColor(ColorVO.Attribute(R.attr.color_900).get(context))
            separatorView.setBackgroundColor(ColorVO.Attribute(R.attr.color_500_a40).get(context))
            makeDepositIv.setColorFilter(ColorVO.Attribute(R.attr.color_900).get(context))
        } else {
            // Unavailable: the same light fill with a fainter second color, and text faded to
            // color_900_a40.
            mainContainer.background = BackgroundCreator.createBackground(
                context,
                ColorVO.Attribute(R.attr.color_100),
                ColorVO.Attribute(R.attr.color_500_a20)
            )
            titleTv.setTextColor(ColorVO.Attribute(R.attr.color_900_a40).get(context))
            balanceTv.setTextColor(ColorVO.Attribute(R.attr.color_900_a40).get(context))
            separatorView.setBackgroundColor(ColorVO.Attribute(R.attr.color_500_a20).get(context))
            makeDepositIv.setColorFilter(ColorVO.Attribute(R.attr.color_900_a60).get(context))
        }
        // Stored after every branch, so tap gating follows the latest state whichever style was
        // chosen.
        this.isAvailable = isAvailable
    }

    protected fun setOnItemClickListenerInternal(listener: () -> Unit) {
        // Availability is checked at tap time rather than at registration, so later acceptState
        // calls take effect without setting the listener again. Setting this replaces any earlier
        // click listener on the view.
        setOnClickListener { if (isAvailable) listener() }
    }


}
