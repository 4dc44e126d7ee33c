/*
 * Shows the available app themes as a horizontally scrolling row of preview tiles and reports taps
 * by theme id. A caller assigns viewObject and then calls afterPropsSet, which rebuilds the row
 * from viewObject.availableThemes and marks the tile whose id equals viewObject.currentThemeID as
 * selected. Taps go only to callback, read when the tap happens, so the highlight changes only
 * after the caller supplies a new viewObject and calls afterPropsSet again.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.updatePadding
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setBackgroundColorAttr
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.impl.fon.ui.theme.AppTheme
import com.meldalor.visualsettings.impl.api.R

class ConfigureThemeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Filled per theme id during populate; an id seen twice keeps only its last tile and theme.
     */
    private val widgets = hashMapOf<String, VisualPreviewWidget>()
    private val themes = hashMapOf<String, AppTheme>()
    private val themesContainer: LinearLayout

    var callback: ((themeID: String) -> Unit)? = null

    lateinit var viewObject: ConfigureThemeVO

    init {
        setBackgroundColorAttr(R.attr.color_bg_content_100)

        themesContainer = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            updatePadding(
                left = dip(16),
                right = dip(16)
            )
            // Middle dividers put the 16dp spacer only between tiles; the gaps at the row's edges
            // come from the padding above.
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            gravity = Gravity.START
            dividerDrawable = context.getDrawable(R.drawable.space_w_16)
            // Keeps the row 68dp tall even while it has no tiles.
            minimumHeight = dip(68)
        }
        // HorizontalScrollView is a FrameLayout, so its single child takes FrameLayout parameters.
        addView(themesContainer, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // Layout editor preview path. viewObject is not assigned yet, so no theme is shown
        // as selected.
        if (isInEditMode) {
            populate(AppTheme.getAllThemes(AppVariant.FON_RU))
        }
    }

    /**
     * Precondition: viewObject must be assigned first, since reading an unset lateinit property
     * throws.
     */
    fun afterPropsSet() {
        populate(viewObject.availableThemes)
    }

    private fun populate(availableThemes: List<AppTheme>) {
        // Clearing first makes a repeated call replace the row instead of appending a second copy
        // of every tile.
        themesContainer.removeAllViews()
        availableThemes.forEach { appTheme ->
            themes[appTheme.id] = appTheme
            val vo = VisualPreviewVO(
                appTheme.id,
                IStringVO.Resource(appTheme.nameResId),
                IImageVO.Resource(appTheme.icon),
                isSelected = (::viewObject.isInitialized && appTheme.id == viewObject.currentThemeID)
            )
            val widget = VisualPreviewWidget(context).apply {
                acceptState(vo)
                setOnClickListener {
                    callback?.invoke(appTheme.id)
                }
            }
            themesContainer.addView(widget)
            widgets[appTheme.id] = widget
        }
    }
}
