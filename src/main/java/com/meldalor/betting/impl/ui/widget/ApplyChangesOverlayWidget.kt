/*
 * Overlay with a slide picker that offers each ApplyQuotesChangesType plus a final abandon slot.
 * While the user drags, picker callbacks update the custom thumb and the hint text. A final
 * selection notifies the registered listener half a second later and passes null for the abandon
 * slot. setAnchor shifts the content vertically relative to an anchor view.
 * onChangeSettingSelected must have been called by the time that notification fires, because the
 * listener is lateinit and reading it earlier throws.
 */
package com.meldalor.betting.impl.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.offsetRectToAncestorCoords
import com.meldalor.betting.impl.fon.R
import com.meldalor.betting.impl.ui.vo.ApplyChangesOverlaySetting
import com.meldalor.betting.impl.ui.widget.internal.ApplyChangesOverlayThumb
import com.meldalor.betting.impl.ui.widget.util.ApplyChangesSettingUtil
import com.meldalor.core.quotes.api.domain.ApplyQuotesChangesType
import com.meldalor.core.uikit.widgets.categoryslidepicker.Category
import com.meldalor.core.uikit.widgets.categoryslidepicker.CategorySlidePicker
import com.meldalor.core.uikit.widgets.categoryslidepicker.CategorySlidePickerCallback

internal class ApplyChangesOverlayWidget @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var onBetSettingSelectedListener: (ApplyChangesOverlayWidget, ApplyQuotesChangesType?) -> Unit

    init {
        // Inflation comes first so the findViewById initializers below find their views, since
        // property initializers and init blocks run in source order.
        inflate(context, R.layout.v_apply_changes_overlay, this)
    }

    internal val contentContainer: ViewGroup = findViewById(R.id.content_container)
    private val sliderWidget: CategorySlidePicker = findViewById(R.id.category_slider_picker)
    internal val sliderThumb = ApplyChangesOverlayThumb(context)
    private val settingHintTv: TextView = findViewById(R.id.setting_hint_tv)
    /**
     * Builds one category per enum constant in declaration order, each with a resource title, and
     * puts the abandon slot last; because the when is exhaustive, a new constant needs a title
     * here.
     */
    private val categories: List<Category> =
        ApplyQuotesChangesType.values()
            .map {
                val title: String =
                    when (it) {
                        ApplyQuotesChangesType.NONE ->
                            context.getString(R.string.settings_bet_change_quotes_none)
                        ApplyQuotesChangesType.UP ->
                            context.getString(R.string.settings_bet_change_quotes_up)
                        ApplyQuotesChangesType.ALL ->
                            context.getString(R.string.settings_bet_change_quotes_all)
                    }
                Category(
                    title,
                    ApplyChangesOverlaySetting.Select(it)
                )
            } +
            listOf(
                Category(
                    " ".repeat(20),
                    ApplyChangesOverlaySetting.Abandon
                )
            )

    init {
        // The thumb fills the picker's thumb container, so it takes that container's size.
        sliderWidget.getThumb().addView(
            sliderThumb,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        sliderWidget.addCallback(object : CategorySlidePickerCallback {
            // Payloads that are not ApplyChangesOverlaySetting are ignored; intermediate targets
            // pass false to the thumb and refresh the hint.
            override fun onIntermediaryTargetingCategoryChanged(category: Category) {
                (category.payload as? ApplyChangesOverlaySetting)?.let {
                    sliderThumb.selectSetting(it, false)
                    updateHintText(it)
                }
            }

            override fun onCategorySelected(category: Category, isFinal: Boolean) {
                (category.payload as? ApplyChangesOverlaySetting)?.let {
                    sliderThumb.selectSetting(it, isFinal)
                    updateHintText(it)
                    // Only a final selection reaches the listener, while other selections just
                    // update the thumb and the hint.
                    if (isFinal) selectAndNotify(it)
                }
            }
        })
        sliderWidget.acceptCategories(categories)
    }

    fun setAnchor(anchor: View, container: ViewGroup) {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // Removes itself so the offset is computed only on the first layout after
                // setAnchor.
                removeOnLayoutChangeListener(this)
                val anchorRect: Rect = anchor.offsetRectToAncestorCoords(container)
                // Sets a negative offset equal to the distance from the anchor's center to the
                // container's bottom, less half the thumb height; with container height 1000,
                // anchor center 800 and thumb height 60, this gives -(1000 - 800 - 30) = -170.
                contentContainer.translationY =
                    -(container.height - anchorRect.centerY() - sliderThumb.height / 2).toFloat()
            }
        })
    }

    fun onChangeSettingSelected(listener: (ApplyChangesOverlayWidget, ApplyQuotesChangesType?) -> Unit) {
        onBetSettingSelectedListener = listener
    }

    private fun updateHintText(setting: ApplyChangesOverlaySetting) {
        if (setting == ApplyChangesOverlaySetting.Abandon) {
            settingHintTv.text = ""
        } else if (setting is ApplyChangesOverlaySetting.Select) {
            settingHintTv.text =
                resources.getString(ApplyChangesSettingUtil.getHintForSetting(setting.applyChangesType))
        }
    }

    private fun selectAndNotify(setting: ApplyChangesOverlaySetting) {
        // The listener runs 500 ms later on the UI thread through the view's handler, and Abandon
        // is reported as null.
        postDelayed(
            {
                onBetSettingSelectedListener(
                    this@ApplyChangesOverlayWidget,
                    (setting as? ApplyChangesOverlaySetting.Select)?.applyChangesType
                )
            },
            500
        )
    }
}
