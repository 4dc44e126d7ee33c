/*
 * Abstract FrameLayout that inflates a carousel item showing a monetary balance, an optional bonus
 * balance, and a deposit icon with a separator. Subclasses push a complete state through
 * acceptState. That call sets the texts, shows or hides the bonus block, picks backgrounds and
 * tints from theme attributes according to the availability and highlight flags, and toggles the
 * deposit icon and separator. acceptState also stores availability and deposit-button visibility
 * in fields that the listener from setOnItemClickListenerInternal reads on every click, so clicks
 * follow the latest state. Before the first acceptState call both fields are true, so clicks go
 * through.
 */
package com.meldalor.betting.impl.ui.widget.internal.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.coupon.commons.ui.helper.BackgroundCreator

abstract class AbstractCarouselItemMakeDepositWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Child views are looked up once in init. The deposit icon and its separator are searched
     * inside the monetary container, so the layout must nest them there.
     */
    private val monetaryBalanceContainer: View
    private val monetaryBalanceTitleTv: TextView
    private val monetaryBalanceValueTv: TextView
    private val bonusBalanceContainer: View
    private val bonusBalanceIv: ImageView
    private val bonusBalanceTitleTv: TextView
    private val bonusBalanceValueTv: TextView
    private val makeDepositIv: ImageView
    private val makeDepositSeparatorView: View

    /**
     * Both flags start true, so a listener set before any acceptState call fires on click.
     */
    private var isAvailable = true
    private var isDepositButtonVisible = true

    init {
        // Passing this as the root attaches the inflated children to this FrameLayout. The
        // findViewById calls below depend on that having happened.
        inflate(context, R.layout.vh_bet_carousel_make_deposit, this as ViewGroup)

        monetaryBalanceContainer = findViewById(R.id.monetary_balance_container)
        monetaryBalanceTitleTv = monetaryBalanceContainer.findViewById(R.id.monetary_balance_title_tv)
        monetaryBalanceValueTv = monetaryBalanceContainer.findViewById(R.id.monetary_balance_balance_tv)

        bonusBalanceContainer = findViewById(R.id.bonus_balance_container)
        // Unlike its siblings, the bonus icon is searched from the whole widget rather than from
        // the bonus container.
        bonusBalanceIv = findViewById(R.id.bonus_balance_iv)
        bonusBalanceTitleTv = bonusBalanceContainer.findViewById(R.id.bonus_balance_title_tv)
        bonusBalanceValueTv = bonusBalanceContainer.findViewById(R.id.bonus_balance_balance_tv)

        makeDepositIv = monetaryBalanceContainer.findViewById(R.id.make_deposit_iv)
        makeDepositSeparatorView = monetaryBalanceContainer.findViewById(R.id.v_make_deposit_separator)
    }

    /**
     * Every call rewrites texts, visibility, backgrounds and colors from the arguments alone, so
     * the result does not depend on earlier calls. When isAvailable is false, both highlight flags
     * are ignored.
     */
    protected fun acceptState(
        monetaryBalance: IStringVO,
        bonusBalance: IStringVO?,
        isMonetaryBalanceHighlighted: Boolean,
        isBonusBalanceHighlighted: Boolean,
        isAvailable: Boolean,
        isDepositButtonVisible: Boolean
    ) {
        monetaryBalanceValueTv.setText(monetaryBalance)

        // A null bonus balance selects single-balance mode: the monetary title becomes the deposit
        // prompt and the bonus block is removed from layout.
        if (bonusBalance == null) {
            monetaryBalanceTitleTv.setText(R.string.stake_input_carousel_make_deposit)

            val bonusBalanceContainer = bonusBalanceContainer
            // The check skips writing visibility when the container is already gone.
            if (!bonusBalanceContainer.isGone) {
                bonusBalanceContainer.visibility = View.GONE
            }
        } else {
            // With a bonus present, the monetary title switches to the short balance label and the
            // bonus container is made visible.
            monetaryBalanceTitleTv.setText(R.string.monetary_balance_short)

            bonusBalanceValueTv.setText(bonusBalance)

            val bonusBalanceContainer = bonusBalanceContainer
            if (!bonusBalanceContainer.isVisible) {
                bonusBalanceContainer.visibility = View.VISIBLE
            }
        }

        // While available, each container's style is chosen independently. For example, monetary
        // highlighted and bonus not gives an accent-filled monetary block with white text next to
        // a grey bonus block.
        if (isAvailable) {
            if (isMonetaryBalanceHighlighted) {
                monetaryBalanceContainer.background = BackgroundCreator.createBackground(
                    context,
                    IColorVO.Attribute(R.attr.color_accent_key_100)
                )

                monetaryBalanceTitleTv.setTextColor(context.getColorAttr(R.attr.color_white_80))
                monetaryBalanceValueTv.setTextColor(context.getColorAttr(R.attr.color_white_100))
                makeDepositSeparatorView.setBackgroundColor(context.getColorAttr(R.attr.color_white_100))
                makeDepositIv.setColorFilter(context.getColorAttr(R.attr.color_white_100))
            } else {
                // The non-highlighted look passes two color attributes to BackgroundCreator, a
                // content fill and a grey_500_40 color. The separator reuses that same grey.
                monetaryBalanceContainer.background = BackgroundCreator.createBackground(
                    context,
                    IColorVO.Attribute(R.attr.color_bg_content_100),
                    IColorVO.Attribute(R.attr.color_grey_500_40)
                )

                monetaryBalanceTitleTv.setTextColor(context.getColorAttr(R.attr.color_grey_900_80))
                monetaryBalanceValueTv.setTextColor(context.getColorAttr(R.attr.color_grey_900_100))
                makeDepositSeparatorView.setBackgroundColor(context.getColorAttr(R.attr.color_grey_500_40))
                makeDepositIv.setColorFilter(context.getColorAttr(R.attr.color_grey_900_100))
            }

            // The bonus highlight uses the positive accent rather than the key accent used by the
            // monetary highlight.
            if (isBonusBalanceHighlighted) {
                bonusBalanceContainer.background = BackgroundCreator.createBackground(
                    context,
                    IColorVO.Attribute(R.attr.color_accent_positive_100)
                )

                bonusBalanceTitleTv.setTextColor(context.getColorAttr(R.attr.color_white_100))
                bonusBalanceValueTv.setTextColor(context.getColorAttr(R.attr.color_white_100))
                bonusBalanceIv.setColorFilter(context.getColorAttr(R.attr.color_white_100))
            } else {
                bonusBalanceContainer.background = BackgroundCreator.createBackground(
                    context,
                    IColorVO.Attribute(R.attr.color_grey_500_5),
                    IColorVO.Attribute(R.attr.color_grey_500_40)
                )

                bonusBalanceTitleTv.setTextColor(context.getColorAttr(R.attr.color_grey_900_80))
                bonusBalanceValueTv.setTextColor(context.getColorAttr(R.attr.color_grey_900_100))
                bonusBalanceIv.setColorFilter(context.getColorAttr(R.attr.color_grey_900_100))
            }
        } else {
            // Unavailable state: the monetary block uses a lighter grey_500_20 second color, its
            // texts drop to the 40 variant, and the deposit icon uses the 60 variant.
            monetaryBalanceContainer.background = BackgroundCreator.createBackground(
                context,
                IColorVO.Attribute(R.attr.color_bg_content_100),
                IColorVO.Attribute(R.attr.color_grey_500_20)
            )

            monetaryBalanceTitleTv.setTextColor(context.getColorAttr(R.attr.color_grey_900_40))
            monetaryBalanceValueTv.setTextColor(context.getColorAttr(R.attr.color_grey_900_40))
            bonusBalanceTitleTv.setTextColor(context.getColorAttr(R.attr.color_grey_900_40))
            bonusBalanceValueTv.setTextColor(context.getColorAttr(R.attr.color_grey_900_40))
            makeDepositSeparatorView.setBackgroundColor(context.getColorAttr(R.attr.color_grey_500_20))
            makeDepositIv.setColorFilter(context.getColorAttr(R.attr.color_grey_900_60))

            // The bonus container ends up with the same background and colors as the available,
            // non-highlighted case.
            bonusBalanceContainer.background = BackgroundCreator.createBackground(
                context,
                IColorVO.Attribute(R.attr.color_grey_500_5),
                IColorVO.Attribute(R.attr.color_grey_500_40)
            )

            bonusBalanceTitleTv.setTextColor(context.getColorAttr(R.attr.color_grey_900_80))
            bonusBalanceValueTv.setTextColor(context.getColorAttr(R.attr.color_grey_900_100))
            bonusBalanceIv.setColorFilter(context.getColorAttr(R.attr.color_grey_900_100))
        }

        // The icon and the separator follow the same flag, so they always appear or disappear
        // together.
        makeDepositIv.apply {
            if (isDepositButtonVisible) {
                if (!isVisible) {
                    visibility = View.VISIBLE
                }
            } else {
                if (!isGone) {
                    visibility = View.GONE
                }
            }
        }

        makeDepositSeparatorView.apply {
            if (isDepositButtonVisible) {
                if (!isVisible) {
                    visibility = View.VISIBLE
                }
            } else {
                if (!isGone) {
                    visibility = View.GONE
                }
            }
        }

        // These are stored only after the views are updated. The click listener reads them on each
        // click, not at registration time.
        this.isAvailable = isAvailable
        this.isDepositButtonVisible = isDepositButtonVisible
    }

    /**
     * setOnClickListener keeps a single listener, so a second call replaces the first. For
     * example, after acceptState with isAvailable true and isDepositButtonVisible false, a click
     * reaches the guard and listener is not invoked.
     */
    protected fun setOnItemClickListenerInternal(listener: () -> Unit) {
        setOnClickListener {
            // Clicks only count while the item is available and the deposit button is shown
            if (isAvailable && isDepositButtonVisible) {
                listener()
            }
        }
    }
}
