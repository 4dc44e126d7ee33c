/*
 * Shows a row of radio buttons, each optionally tied to a content view, and swaps the visible view
 * as the checked button changes. bindView registers a button by storing id-to-button, id-to-view
 * and view-to-id mappings, then adds the button to the inflated radio group. The group's
 * checked-change listener unselects the previously checked id, selects the new one and records it.
 * Selecting sets a medium typeface, shows the view and pushes it into a replaying relay.
 * Unselecting resets the typeface and hides the view.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.meldalor.R
import com.meldalor.data.util.TypefaceFactory
import com.meldalor.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.android.extension.ui.gone
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

open class ViewLayoutSwitcher<V : View> @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : BaseLinearLayout(context, attrs) {

    private val radioButtonIdToView = hashMapOf<Int, V>()
    private val radioButtonIdToRadioButton = hashMapOf<Int, RadioButton>()
    /**
     * Keyed by view, so if one view is bound to two buttons, select uses the later button's id.
     */
    private val viewToRadioButtonId = hashMapOf<V, Int>()
    /**
     * Replays the last selected view to new subscribers. It stays empty until a button that has a
     * view is first checked.
     */
    private val currentViewRelay: BehaviorRelay<V> = BehaviorRelay.create()
    private val radioGroup: RadioGroup

    /**
     * Null until the first check. It is used to undo the previous button's styling and visibility.
     */
    private var currentCheckedId: Int? = null

    /**
     * Returns null before any view is selected. The setter unwraps with !!, so assigning null
     * throws a NullPointerException.
     */
    var currentView: V?
        get() = if (currentViewRelay.hasValue()) currentViewRelay.value else null
        set(value) = currentViewRelay.accept(value!!)

    val currentViewObservable: Observable<V>
        get() = currentViewRelay

    init {
        LayoutInflater.from(context).inflate(R.layout.v_layout_switcher, this, true)
        orientation = VERTICAL
        radioGroup = findViewById(R.id.v_layout_switcher_radio_group)
        // Unselects before selecting, so the new view ends up visible even if both ids share one
        // view. clearCheck reports -1, which maps to nothing, so the old view is only hidden.
        radioGroup.setOnCheckedChangeListener { _, i ->
            currentCheckedId?.let { onUnselected(it) }
            onSelected(i)
            currentCheckedId = i
        }
    }

    fun bindView(button: RadioButton, view: V?) {
        // Gives a button without an id a generated one, because every map is keyed by button id.
        // With a null view, checking the button only changes its typeface.
        if (button.id == View.NO_ID) button.id = View.generateViewId()
        radioButtonIdToRadioButton[button.id] = button
        view?.let {
            radioButtonIdToView[button.id] = it
            viewToRadioButtonId[it] = button.id
        }
        radioGroup.addView(button, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun bindView(@StringRes titleResId: Int, view: V?) = bindView(resources.getString(titleResId), view)

    /**
     * Builds a styled button with a fresh generated id, then registers it the same way as the
     * RadioButton overload.
     */
    fun bindView(title: String, view: V?) {
        val button = RadioButton(context).apply {
            id = View.generateViewId()
            text = title
            textSize = 12f
            setTextColor(ContextCompat.getColorStateList(context, R.color.text_color_radio_button))
            setBackgroundResource(R.drawable.bg_radio_button)
            setButtonDrawable(android.R.color.transparent)
        }
        radioButtonIdToRadioButton[button.id] = button
        view?.let {
            radioButtonIdToView[button.id] = it
            viewToRadioButtonId[it] = button.id
        }
        radioGroup.addView(button, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * A null or unbound view resolves to no id and leaves the check as it is. Checking the button
     * that is already checked does not fire the listener.
     */
    fun select(view: V?) {
        val radioButtonId = viewToRadioButtonId[view]
        radioButtonId?.let { radioGroup.check(it) }
    }

    /**
     * Buttons without a view only get the typeface change. No view is published for them.
     */
    private fun onSelected(radioButtonId: Int) {
        radioButtonIdToRadioButton[radioButtonId]?.typeface = typefaceFactory.getTypeface(TypefaceFactory.Typefaces.MEDIUM)
        radioButtonIdToView[radioButtonId]?.let {
            it.visibility = View.VISIBLE
            currentView = it
        }
    }

    /**
     * Uses gone rather than invisible, so the unselected view takes no layout space.
     */
    private fun onUnselected(radioButtonId: Int) {
        radioButtonIdToRadioButton[radioButtonId]?.typeface = Typeface.DEFAULT
        radioButtonIdToView[radioButtonId]?.let {
            it.gone()
        }
    }

}
