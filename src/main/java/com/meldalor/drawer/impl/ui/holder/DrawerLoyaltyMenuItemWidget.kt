/*
 * Shows one loyalty entry of the drawer menu. The constructor inflates the row layout and finds
 * its views, and acceptState copies a DrawerLoyaltyMenuItemVO onto them and keeps it. A tap
 * anywhere on the widget hands that stored object to the listener set through
 * setOnItemClickListener, so acceptState must run before taps have any effect.
 */
package com.meldalor.drawer.impl.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.drawer.impl.R

class DrawerLoyaltyMenuItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val itemContainerView: ViewGroup
    private val titleTv: TextView
    private val loyaltyIsNewIndicator: View
    private var viewObject: DrawerLoyaltyMenuItemVO? = null
    /**
     * Starts as a no-op lambda; passing null to setOnItemClickListener turns tap handling off.
     */
    private var listener: ((DrawerLoyaltyMenuItemVO) -> Unit)? = {}

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.v_drawer_loyalty_menu_item, this, true)
        itemContainerView = findViewById(R.id.item_container)
        titleTv = findViewById(R.id.title_tv)
        loyaltyIsNewIndicator = findViewById(R.id.indicator_view)
        setOnClickListener {
            // A tap that comes before the first acceptState is dropped, because no object is
            // stored yet.
            viewObject?.let { vo ->
                listener?.invoke(vo)
            }
        }
    }

    fun acceptState(viewObject: DrawerLoyaltyMenuItemVO) {
        this.viewObject = viewObject
        itemContainerView.setBackgroundResource(
            viewObject.positionInGroup.getBackground(
                viewObject.isSelected
            )
        )
        titleTv.text = viewObject.title.get(context)
        loyaltyIsNewIndicator.let {
            // Visibility is written only when the extension check reports that the indicator is
            // not already in the wanted state.
            if (viewObject.isNew && !it.isVisible) it.setVisibility(View.VISIBLE)
            else if (!viewObject.isNew && !it.isGone) it.setVisibility(View.GONE)
        }
    }

    fun setOnItemClickListener(listener: ((DrawerLoyaltyMenuItemVO) -> Unit)?) {
        this.listener = listener
    }
}
