/*
 * Lets the user choose between the table and classic event display modes through two preview tiles
 * taken from an inflated layout. Assign viewObject, then call afterPropsSet to wire the taps and
 * mark the tile matching viewObject.mode. A tap reports its mode through the listener without
 * changing the highlight itself.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewholder

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.visualsettings.api.VisualEventMode
import com.meldalor.visualsettings.impl.api.R

class ConfigureVisualEventWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var callback: ((mode: VisualEventMode) -> Unit)? = null

    private val tableModeView: VisualPreviewWidget
    private val classicModeView: VisualPreviewWidget

    lateinit var viewObject: ConfigureVisualEventVO

    init {
        // Inflating into this widget must come before the lookups below, which find both tiles
        // among its children.
        inflate(context, R.layout.v_configure_visual_event, this)
        tableModeView = findViewById(R.id.table_event_mode)
        classicModeView = findViewById(R.id.classic_event_mode)
    }

    fun setListener(callback: ((mode: VisualEventMode) -> Unit)?) {
        this.callback = callback
    }

    /**
     * Each tap reads callback when it happens, so setListener may be called before or after this
     * method.
     */
    fun afterPropsSet() {
        tableModeView.setOnClickListener {
            callback?.invoke(VisualEventMode.TABLE)
        }
        classicModeView.setOnClickListener {
            callback?.invoke(VisualEventMode.CLASSIC)
        }

        // If mode is neither TABLE nor CLASSIC, neither tile is marked selected.
        VisualPreviewVO(
            id = "table",
            title = IStringVO.Resource(R.string.visual_settings_visual_mode_table_title),
            image = IImageVO.Resource(R.drawable.ic_table_event_mode),
            isSelected = (viewObject.mode == VisualEventMode.TABLE)
        ).let(tableModeView::acceptState)

        VisualPreviewVO(
            id = "classic",
            title = IStringVO.Resource(R.string.visual_settings_visual_mode_classic_title),
            image = IImageVO.Resource(R.drawable.ic_classic_event_mode),
            isSelected = (viewObject.mode == VisualEventMode.CLASSIC)
        ).let(classicModeView::acceptState)
    }
}
