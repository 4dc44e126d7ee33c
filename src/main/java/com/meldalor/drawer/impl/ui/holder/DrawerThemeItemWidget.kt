/*
 * A clickable drawer row that inflates an icon-and-text layout into itself, applies fixed padding,
 * a minimum height and a ripple background, and reports a theme id when tapped. acceptState stores
 * the view object and fills both child views; the click handler reads that stored object at tap
 * time, so a tap before any acceptState does nothing. setOnItemClickListener replaces the default
 * no-op listener, and passing null silences clicks.
 */
package com.meldalor.drawer.impl.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.drawer.impl.R

class DrawerThemeItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Null until acceptState runs; the click handler reads it lazily, so it always reports the
     * most recently bound item.
     */
    private var viewObject: DrawerThemeItemVO? = null
    private var listener: ((themeId: String) -> Unit)?
    private val iconView: ImageView
    private val textView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.v_drawer_theme_item, this, true)

        // The 12dp value is used for the top and bottom padding, and 16dp for the left and
        // right.
        val verticalPadding = dip(12)
        val horizontalPadding = dip(16)

        minimumHeight = dip(48)
        setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.ripple_bg_color_bg_page_100)

        // A no-op default, so a tap before any listener is set is simply ignored.
        listener = { }

        // These lookups must follow the inflate call above, because the child views only exist
        // once the layout is attached to this view.
        iconView = findViewById(R.id.icon)
        textView = findViewById(R.id.text)

        setOnClickListener {
            viewObject?.let { viewObject ->
                listener?.invoke(viewObject.themeId)
            }
        }
    }

    fun acceptState(viewObject: DrawerThemeItemVO) {
        this.viewObject = viewObject

        viewObject.icon.into(iconView)
        val text: IStringVO = viewObject.text
        // The text is resolved against this view's context on each bind.
        textView.text = text.get(context)
    }

    fun setOnItemClickListener(listener: ((themeId: String) -> Unit)?) {
        this.listener = listener
    }
}
