/*
 * Lets the user pick hours and minutes on two number pickers and returns the chosen time when the
 * fragment closes. The payload from the arguments caps the hour range. Each picker change sends
 * both current values to the view model, which reports whether a time is set and emits a finish
 * event. The toolbar check icon is tinted from that state, and the submit menu item calls the view
 * model. On leaving, composeBackstackMessage puts submittedTimeMills into the result bundle under
 * RESULT_KEY.
 */
package com.meldalor.timepicker.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.AttrRes
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer

import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.FontUtils
import com.meldalor.timepicker.ui.data.TimePickerPayload
import com.meldalor.timepicker.ui.viewmodel.ITimePickerViewModel
import com.shawnlin.numberpicker.NumberPicker

class TimePickerFragment : BaseFragment<ITimePickerViewModel>() {

    /**
     * Read lazily from the "payload" argument that instantiate sets; a fragment created any other
     * way throws here on first access.
     */
    val payload by lazy {
        arguments?.getParcelable<TimePickerPayload>("payload")
            ?: throw UninitializedPropertyAccessException("${TimePickerPayload::class.java.canonicalName} missing")
    }

    private lateinit var hoursNp: NumberPicker
    private lateinit var minutesNp: NumberPicker
    private lateinit var submitMenuItem: MenuItem

    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(
            title = StringVO.Resource(R.string.time_picker_title),
            menuId = R.menu.m_time_picker
        )
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_time_picker, container, false).apply {
            hoursNp = findViewById(R.id.hours_np)
            minutesNp = findViewById(R.id.minutes_np)
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        setupTypeface()
        // Sets the top hour to maxHours - 1, so a maxHours of 24 allows 23 at most. This needs
        // hoursNp to be bound by createUi before it runs.
        hoursNp.maxValue = payload.maxHours - 1
        // Each listener sends the new value together with the other picker's current value, so the
        // view model always gets the full hours and minutes pair.
        hoursNp.setOnValueChangedListener { _, _, newValue ->
            viewModel.timeChanged(newValue, minutesNp.value)
        }
        minutesNp.setOnValueChangedListener { _, _, newValue ->
            viewModel.timeChanged(hoursNp.value, newValue)
        }
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again when it is recreated.
        viewModel.isTimeSet().observe(viewLifecycleOwner, Observer(::handleIsTimeSet))
        viewModel.finishEvent.observe(viewLifecycleOwner, Observer { router.back(role) })
    }

    override fun onOptionsMenuInflated(menu: Menu) {
        super.onOptionsMenuInflated(menu)
        // submitMenuItem is assigned only here. handleIsTimeSet writes to it, so the menu must be
        // inflated before isTimeSet delivers a value, or the lateinit access throws.
        submitMenuItem = menu.findItem(R.id.m_time_picker_submit)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return if (item.itemId == R.id.m_time_picker_submit) {
            viewModel.submit()
            true
        } else {
            super.onMenuItemClick(item)
        }
    }

    /**
     * The result sent back through the back stack is whatever submittedTimeMills holds when the
     * fragment closes.
     */
    override fun composeBackstackMessage(): Bundle {
        return Bundle().apply {
            putLong(RESULT_KEY, viewModel.submittedTimeMills)
        }
    }

    private fun setupTypeface() {
        val font = FontUtils.getFont(requireContext(), FontUtils.Font.MEDIUM)
        hoursNp.typeface = font
        hoursNp.setSelectedTypeface(font)
        minutesNp.typeface = font
        minutesNp.setSelectedTypeface(font)
    }

    private fun handleIsTimeSet(timeIsSet: Boolean) {
        // The active toolbar color is used once a time is set, and the inactive one is used
        // otherwise.
        @AttrRes val colorAttr = if (timeIsSet) R.attr.color_toolbar_active else R.attr.color_toolbar_noactive
        // mutate() gives this icon its own drawable state, so the tint does not change other
        // places that share the ic_check drawable.
        val icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_check, null)?.mutate()
        icon?.setTint(ColorVO.Attribute(colorAttr).get(requireContext()))
        submitMenuItem.icon = icon
    }

    companion object {
        const val RESULT_KEY = "time_picker_result_key"
        /**
         * Stores the payload under the same "payload" key that the lazy payload property reads.
         */
        fun instantiate(payload: TimePickerPayload) = TimePickerFragment().apply {
            arguments = Bundle().apply {
                putParcelable("payload", payload)
            }
        }
    }
}
