/*
 * A single quick-game tile. Epoxy sets the view object and the click callback, then calls
 * afterPropsSet. afterPropsSet attaches a click handler to the whole tile, builds a rounded
 * background in the item's color, sets the title, and sets or clears the icon. Each bind replaces
 * all of these, so a recycled view shows nothing from an earlier item.
 */
package com.meldalor.top.impl.fon.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.quickgames.api.domain.usecase.models.QuickGamesType
import com.meldalor.top.impl.fon.R

class QuickGameItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * afterPropsSet reads this, so it must be set before that call.
     */
    private lateinit var viewObject: QuickGameItemVO

    private var listener: ((QuickGamesType) -> Unit)? = null

    private val iconIv: ImageView
    private val titleTv: TextView

    init {
        inflate(context, R.layout.v_quick_game_item, this)

        iconIv = findViewById(R.id.icon_iv)
        titleTv = findViewById(R.id.title_tv)
    }

    @ModelProp
    fun setViewObject(viewObject: QuickGameItemVO) {
        this.viewObject = viewObject
    }

    @CallbackProp
    fun setQuickGameItemClickListener(listener: ((QuickGamesType) -> Unit)?) {
        this.listener = listener
    }

    @AfterPropsSet
    fun afterPropsSet() {
        setOnClickListener {
            // Only the game type reaches the callback, and it is read when the click happens, so
            // it matches the last bound item.
            listener?.invoke(viewObject.type)
        }

        background = createBackground(viewObject.colorVo)

        titleTv.setText(viewObject.title)

        // A null icon clears the previous image, so a recycled view does not keep an earlier item's
        // icon.
        viewObject.iconResId?.let(iconIv::setImageResource) ?: iconIv.setImageDrawable(null)
    }

    /**
     * Builds a new drawable for each bind: 4dp rounded corners, filled with the color that
     * IColorVO resolves against this view's context.
     */
    private fun createBackground(colorVo: IColorVO): Drawable {
        return GradientDrawable().apply {
            cornerRadius = dip(4).toFloat()
            setColor(colorVo.get(context))
        }
    }
}
