/*
 * Drawer menu entry for the cart that, besides the icon and title required by
 * AbstractDrawerMenuItem, shows counters for saved, coupon and in-game counts. Init inflates the
 * layout into this view and binds every child view. Assigning cartCounters afterwards fills the
 * three counter texts, or hides their row when set to null.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.vo.CartCountersVO
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible

class CartDrawerMenuItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AbstractDrawerMenuItem(context, attrs, defStyleAttr) {

    override val iconIv: ImageView
    override val titleTv: TextView

    private val counterSavedTv: TextView
    private val counterCouponTv: TextView
    private val counterInGameTv: TextView

    private val countersLl: LinearLayout

    /**
     * Setting null hides the whole counter row with gone() instead of clearing the texts, so old
     * numbers stay in the TextViews but are not shown.
     */
    var cartCounters: CartCountersVO? = null
        set(counters) {
            field = counters
            if (counters != null) {
                countersLl.visible()
                counterSavedTv.text = countUI(counters.savedCount)
                counterCouponTv.text = countUI(counters.couponCount)
                counterInGameTv.text = countUI(counters.ingameCount)
            } else {
                countersLl.gone()
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.v_cart_drawer_menu_item, this, true)

        iconIv = findViewById(R.id.v_cart_drawer_menu_item_icon)
        titleTv = findViewById(R.id.v_cart_drawer_menu_item_title)
        counterSavedTv = findViewById(R.id.v_cart_drawer_menu_cart_counter_saved)
        counterCouponTv = findViewById(R.id.v_cart_drawer_menu_cart_counter_coupon)
        counterInGameTv = findViewById(R.id.v_cart_drawer_menu_cart_counter_ingame)

        countersLl = findViewById(R.id.v_cart_drawer_menu_cart_counters)
    }

    /**
     * Zero and negative counts render as a dash: 3 gives "3", while 0 or -1 gives "-".
     */
    private fun countUI(count: Int) = if (count <= 0) "-" else count.toString()
}
