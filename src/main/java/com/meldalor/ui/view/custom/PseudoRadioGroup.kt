/*
 * Makes independent RadioButtons behave as one group: clicking a button unchecks the others and
 * emits it through a relay that replays the last click.
 */
package com.meldalor.ui.view.custom

import android.widget.RadioButton
import com.jakewharton.rxrelay2.BehaviorRelay

class PseudoRadioGroup(val buttons: List<RadioButton>) {
    /**
     * The listeners read checkRelay only when clicked, after construction, so declaring it below
     * this block is harmless.
     */
    init {
        setButtonsListeners()
    }

    private val checkRelay = BehaviorRelay.create<RadioButton>()

    fun subscribeOnCheck(check: (RadioButton) -> Unit) {
        checkRelay.subscribe { check(it) }
    }

    private fun setButtonsListeners() {
        buttons.forEach { button ->
            button.setOnClickListener {
                checkRelay.accept(button)
                buttons.forEach {
                    if (it != button) {
                        it.isChecked = false
                    }
                }
            }
        }
    }
}
