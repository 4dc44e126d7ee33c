/*
 * Presents the three ApplyQuotesChangesType values as stops on a category seek bar, with a hint
 * text below it. The categories are built once at construction, keyed by type, and handed to the
 * bar in insertion order. A user selection is turned back into its type and reported through the
 * event callback. setState moves the bar and refreshes the hint from outside. The callback must be
 * registered before the user can pick a category.
 */
package com.meldalor.betting.impl.ui.widget.internal.betsettings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.betting.api.ui.event.InternalBetSettingUIEvent
import com.meldalor.betting.impl.fon.R
import com.meldalor.betting.impl.ui.widget.util.ApplyChangesSettingUtil
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.core.quotes.api.domain.ApplyQuotesChangesType
import com.meldalor.core.uikit.widgets.categoryseekbar.Category
import com.meldalor.core.uikit.widgets.categoryseekbar.CategorySeekBar

internal class ApplyChangesSeekWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : BaseLinearLayout(context, attributeSet, defStyle) {

    /**
     * This has no default value, so a selection that arrives before setOnEventCallback throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var eventCallback: (InternalBetSettingUIEvent) -> Unit
    private val seekBar: CategorySeekBar
    private val chooseHintTextView: TextView

    private val categories: Map<ApplyQuotesChangesType, Category>

    init {
        LayoutInflater.from(context).inflate(R.layout.v_apply_changes_seek_widget, this, true)
        orientation = VERTICAL

        seekBar = findViewById(R.id.seekBar)
        chooseHintTextView = findViewById(R.id.chooseHint)

        // mutableMapOf keeps insertion order, so values.toList() hands the bar NONE, UP and ALL in
        // that order.
        categories = buildCategories()

        seekBar.acceptCategories(categories.values.toList())
        seekBar.addCallback(object : CategorySeekBar.OnCategorySelectedListener {
            override fun onCategorySelected(category: Category) {
                val payload = category.payload
                // Only a category whose payload is an ApplyQuotesChangesType produces an event;
                // any other payload is ignored.
                if (payload !is ApplyQuotesChangesType) return
                eventCallback.invoke(InternalBetSettingUIEvent.ApplyChangesTypeChanged(payload))
            }
        })
    }

    fun setState(value: ApplyQuotesChangesType) {
        // A type with no category leaves the bar where it is, but the hint below is still
        // replaced.
        categories[value]?.let {
            seekBar.setCurrentCategory(it)
        }

        chooseHintTextView.text = resources.getString(
            ApplyChangesSettingUtil
                .getHintForSetting(value))
    }

    /**
     * Resets to NONE, which selects the first category and shows its hint.
     */
    fun defaultState() = setState(ApplyQuotesChangesType.NONE)

    fun setOnEventCallback(callback: (InternalBetSettingUIEvent) -> Unit) {
        eventCallback = callback
    }

    private fun buildCategories() = mutableMapOf<ApplyQuotesChangesType, Category>().apply {
        put(
            ApplyQuotesChangesType.NONE, Category(
                payload = ApplyQuotesChangesType.NONE,
                name = IStringVO.Resource(R.string.settings_bet_change_quotes_none)
                    .get(context)
            )
        )
        put(
            ApplyQuotesChangesType.UP,
            Category(
                payload = ApplyQuotesChangesType.UP,
                name = IStringVO.Resource(R.string.settings_bet_change_quotes_up).get(context)
            )
        )
        put(
            ApplyQuotesChangesType.ALL,
            Category(
                payload = ApplyQuotesChangesType.ALL,
                name = IStringVO.Resource(R.string.settings_bet_change_quotes_all).get(context)
            )
        )
    }
}
