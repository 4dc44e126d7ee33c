/*
 * Labelled switch row whose title and description come from attributes and whose checked state
 * lives in the inner switch view. One optional listener is kept in a field and wrapped into the
 * switch's change listener. Keeping it lets setCheckedStateSilently detach it, change the state
 * and attach it again.
 */
package ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton

import androidx.constraintlayout.widget.ConstraintLayout

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.SwitchBinding

internal class CpSwitch(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private var onSwitchStateChanged: ((Boolean) -> Unit)? = null

    private val binding: SwitchBinding = SwitchBinding.inflate(LayoutInflater.from(context), this)

    init {
        val horizontalPadding: Int = resources.getDimensionPixelSize(R.dimen.cp_common_side_padding)
        // Horizontal padding is replaced by the common side padding, while the top and bottom
        // padding stay as they were.
        setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
        context.obtainStyledAttributes(attrs, R.styleable.CpSwitch).also {
            setTitle(it.getString(R.styleable.CpSwitch_cp_switch_title) ?: "")
            setDescription(it.getString(R.styleable.CpSwitch_cp_switch_description) ?: "")
            it.recycle()
        }
    }

    var isChecked: Boolean
        get() = binding.switchView.isChecked
        set(value) = binding.switchView.setChecked(value)

    fun setCheckedStateSilently(isChecked: Boolean) {
        // With no state change there is nothing to hide from the listener, so the method returns
        // before touching it.
        if (this.isChecked == isChecked) {
            return
        }
        onSwitchStateChanged.let { listener ->
            setOnSwitchStateChanged(null)
            this.isChecked = isChecked
            setOnSwitchStateChanged(listener)
        }
    }

    fun setTitle(title: String) {
        binding.title.setText(title)
    }

    fun setDescription(description: String) {
        binding.description.setText(description)
    }

    fun setOnSwitchStateChanged(listener: ((Boolean) -> Unit)?) {
        onSwitchStateChanged = listener
        // Passing null removes the switch's change listener as well as the stored one.
        binding.switchView.setOnCheckedChangeListener(
            listener?.let { listener -> CompoundButton.OnCheckedChangeListener { _, isChecked -> listener(isChecked) } }
        )
    }

    fun setDescription(descriptionResId: Int) {
        binding.description.setText(descriptionResId)
    }
}
