/*
 * Custom FrameLayout that inflates a drawer bonus row, binds a DrawerBonusItemVO to its text views
 * and container background, and forwards clicks to two replaceable listeners. acceptState stores
 * the bound object, and the click handlers read that stored object when a click happens.
 */
package com.meldalor.drawer.impl.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.drawer.impl.R

class DrawerBonusItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var viewObject: DrawerBonusItemVO? = null
    /**
     * Starts as a no-op lambda; passing null to setOnItemClickListener makes whole-row clicks do
     * nothing.
     */
    private var itemListener: ((DrawerBonusItemVO) -> Unit)? = {}
    /**
     * Same default as itemListener, but used only for taps on actionView.
     */
    private var enterPromoCodeListener: ((DrawerBonusItemVO) -> Unit)? = {}

    private val itemContainerView: ViewGroup
    private val valueContainerView: ViewGroup
    private val textView: TextView
    private val bonusView: TextView
    private val riskFreeBetView: TextView
    private val freeSpinView: TextView
    private val actionView: TextView

    init {
        // Attaches the inflated layout to this view, so the findViewById lookups below can find
        // its children; they must come after this call.
        LayoutInflater.from(context).inflate(R.layout.v_drawer_bonus_item, this, true)

        itemContainerView = findViewById(R.id.item_container)
        valueContainerView = findViewById(R.id.bonus_item_value_container)
        textView = findViewById(R.id.text)
        bonusView = findViewById(R.id.bonus)
        riskFreeBetView = findViewById(R.id.risk_free_bet)
        freeSpinView = findViewById(R.id.free_spin)
        actionView = findViewById(R.id.action)

        // Clicks before the first acceptState reach no listener, because viewObject is still null.
        setOnClickListener { viewObject?.let { itemListener?.invoke(it) } }
        actionView.setOnClickListener { viewObject?.let { enterPromoCodeListener?.invoke(it) } }
    }

    fun acceptState(viewObject: DrawerBonusItemVO) {
        this.viewObject = viewObject
        // The background resource comes from the item's position in its group together with its
        // selection state.
        itemContainerView.setBackgroundResource(viewObject.positionInGroup.getBackground(viewObject.isSelected))
        textView.setText(viewObject.text)
        bonusView.setTextOrMakeGone(viewObject.freeBet)
        riskFreeBetView.setTextOrMakeGone(viewObject.riskFreeBet)
        freeSpinView.setTextOrMakeGone(viewObject.freeSpin)
        actionView.setText(viewObject.action)

        // The value container is shown if at least one of the three values is non-null, e.g. only
        // freeSpin set still shows it; with all three null it becomes GONE.
        if (viewObject.freeBet != null || viewObject.riskFreeBet != null || viewObject.freeSpin != null) {
            // Visibility is assigned only when the extension check reports it differs from the
            // target state.
            if (!valueContainerView.isVisible) {
                valueContainerView.visibility = View.VISIBLE
            }
        } else {
            if (!valueContainerView.isGone) {
                valueContainerView.visibility = View.GONE
            }
        }
    }

    fun setOnItemClickListener(listener: ((DrawerBonusItemVO) -> Unit)?) {
        itemListener = listener
    }

    fun setOnEnterPromoCodeClickListener(listener: ((DrawerBonusItemVO) -> Unit)?) {
        enterPromoCodeListener = listener
    }
}
