/*
 * A three-step seek bar for choosing a BetChangeSettings.ApplyChangesType (NONE, UP or ALL), with
 * a hint text below it that describes the chosen type. Each category pairs a localized label with
 * its enum value, and a user selection on the bar is pushed out as an ApplyChangesTypeChanged
 * event on rxEvent. The owner pushes state back in through setState or defaultState, which moves
 * the bar and redraws the hint. The hint is redrawn only on that path, never from the bar's own
 * callback.
 */
package com.meldalor.betting.ui.widget.internal.betsettings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import com.welmedor.categoryseekbar.Category
import com.welmedor.categoryseekbar.CategorySeekBar
import com.welmedor.categoryseekbar.OnCategorySelectedListener
import com.meldalor.R
import com.meldalor.betting.ui.event.InternalBetSettingUIEvent
import com.meldalor.core.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.core.vo.StringVO
import com.meldalor.sdk.bet.BetChangeSettings
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable

class ApplyChangesSeekWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    /**
     * Only the seek bar callback feeds this relay. Outside code sees it through rxEvent as a plain
     * Observable, so it can subscribe but cannot emit.
     */
    private val _rxEvent: Relay<InternalBetSettingUIEvent> = PublishRelay.create()
    val rxEvent: Observable<InternalBetSettingUIEvent>
        get() = _rxEvent

    init {
        // This must run before the findViewById properties below. Kotlin runs property
        // initializers and init blocks in declaration order, so inflating any later would leave
        // the non-null view fields without their views.
        LayoutInflater.from(context).inflate(R.layout.v_apply_changes_seek_widget, this, true)
        orientation = VERTICAL
    }

    private val seekBar: CategorySeekBar<BetChangeSettings.ApplyChangesType> = findViewById(R.id.seekBar)
    private val chooseHintTextView: TextView = findViewById(R.id.chooseHint)

    /**
     * mapOf keeps insertion order, so categories.values gives the bar NONE, UP, ALL in that order.
     * The labels are resolved from resources once, when the widget is built.
     */
    private val categories: Map<BetChangeSettings.ApplyChangesType, Category<BetChangeSettings.ApplyChangesType>> =
        mapOf(
            BetChangeSettings.ApplyChangesType.NONE to Category(
                name = StringVO.Resource(R.string.settings_bet_change_quotes_none).get(context),
                payload = BetChangeSettings.ApplyChangesType.NONE
            ),
            BetChangeSettings.ApplyChangesType.UP to Category(
                name = StringVO.Resource(R.string.settings_bet_change_quotes_up).get(context),
                payload = BetChangeSettings.ApplyChangesType.UP
            ),
            BetChangeSettings.ApplyChangesType.ALL to Category(
                name = StringVO.Resource(R.string.settings_bet_change_quotes_all).get(context),
                payload = BetChangeSettings.ApplyChangesType.ALL
            )
        )

    /**
     * Maps each type to the string resource id of its description for the hint text. This map is
     * only looked up by key, so its order does not matter.
     */
    private val helperTitles: Map<BetChangeSettings.ApplyChangesType, Int> =
        hashMapOf(
            BetChangeSettings.ApplyChangesType.NONE to R.string.settings_bet_change_quotes_none_desc,
            BetChangeSettings.ApplyChangesType.UP to R.string.settings_bet_change_quotes_up_desc,
            BetChangeSettings.ApplyChangesType.ALL to R.string.settings_bet_change_quotes_all_desc
        )

    init {
        seekBar.acceptCategories(categories.values.toList())
        seekBar.addCallback(object : OnCategorySelectedListener<BetChangeSettings.ApplyChangesType> {
            // A user pick only emits the event and does not change the hint text. The hint follows
            // once the owner calls setState with the new value.
            override fun onCategorySelected(category: Category<BetChangeSettings.ApplyChangesType>) {
                _rxEvent.accept(
                    InternalBetSettingUIEvent.ApplyChangesTypeChanged(category.payload)
                )
            }
        })
    }

    fun setState(value: BetChangeSettings.ApplyChangesType) {
        // If a type is missing from categories, the bar stays where it is, but the hint is still
        // drawn for that value.
        categories[value]?.let {
            seekBar.setCurrentCategory(it)
        }
        drawHintText(value)
    }

    fun defaultState() {
        setState(BetChangeSettings.ApplyChangesType.NONE)
    }

    private fun drawHintText(value: BetChangeSettings.ApplyChangesType) {
        // If a type has no description id, the previous hint text stays.
        helperTitles[value]?.let { titleId ->
            chooseHintTextView.text = StringVO.Resource(titleId).get(context)
        }
    }
}
