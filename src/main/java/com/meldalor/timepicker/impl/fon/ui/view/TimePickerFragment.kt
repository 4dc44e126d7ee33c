/*
 * Lets the user choose hours and minutes with two number pickers and hands the choice back through
 * the navigation back stack. instantiate stores the payload in the arguments, and setupUi caps the
 * hour picker from it and forwards every picker change to the view model. The view model's
 * isTimeSet drives the tint of the submit icon, the submit menu item calls submit, and finishEvent
 * navigates back. composeBackstackMessage exposes submittedTimeMills under RESULT_KEY.
 */
package com.meldalor.timepicker.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.utils.FontUtils
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.timepicker.api.ui.data.TimePickerPayload
import com.meldalor.timepicker.impl.fon.R
import com.meldalor.timepicker.impl.fon.ui.viewmodel.ITimePickerViewModel
import com.meldalor.timepicker.impl.fon.ui.viewmodel.TimePickerViewModel
import com.shawnlin.numberpicker.NumberPicker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TimePickerFragment : Hilt_TimePickerFragment() {
    companion object {
        const val RESULT_KEY = "time_picker_result_key"

        fun instantiate(payload: TimePickerPayload): TimePickerFragment {
            val fragment = TimePickerFragment()
            val bundle = Bundle()
            // The "payload" key must match the one read by the lazy payload property.
            bundle.putParcelable("payload", payload)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(
            title = IStringVO.Resource(resId = R.string.time_picker_title),
            menuId = R.menu.m_time_picker,
        )
    }

    private lateinit var hoursNp: NumberPicker
    private lateinit var minutesNp: NumberPicker

    // menu
    private lateinit var submitMenuItem: MenuItem

    /**
     * Read lazily on first use, so it needs the arguments set by instantiate; a missing entry
     * throws UninitializedPropertyAccessException naming the payload class.
     */
    val payload: TimePickerPayload by lazy {
        arguments?.getParcelable<TimePickerPayload>("payload")
            ?: throw UninitializedPropertyAccessException(TimePickerPayload::class.java.canonicalName + " missing")
    }

    override val viewModelClass = TimePickerViewModel::class

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_time_picker, container, false)

        hoursNp = view.findViewById(R.id.hours_np)
        minutesNp = view.findViewById(R.id.minutes_np)

        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        setupTypeface()

        // Hours go up to maxHours - 1, so maxHours = 24 gives a highest value of 23.
        hoursNp.maxValue = payload.maxHours - 1

        // Each listener reads the other picker's current value, so the view model always gets a
        // full hours and minutes pair.
        hoursNp.setOnValueChangedListener { picker, oldVal, newVal ->
            viewModel.timeChanged(hours = newVal, minutes = minutesNp.value)
        }

        minutesNp.setOnValueChangedListener { picker, oldVal, newVal ->
            viewModel.timeChanged(hours = hoursNp.value, minutes = newVal)
        }

        // handleIsTimeSet writes to submitMenuItem, so the menu has to be inflated before the
        // first value arrives, or the lateinit access throws.
        viewModel.isTimeSet().observe(viewLifecycleOwner, ::handleIsTimeSet)
        viewModel.finishEvent.observe(viewLifecycleOwner) { router.back(role = role) }
    }

    override fun onOptionsMenuInflated(menu: Menu) {
        super.onOptionsMenuInflated(menu)
        submitMenuItem = menu.findItem(R.id.m_time_picker_submit)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return if (item.itemId == R.id.m_time_picker_submit) {
            viewModel.submit()
            true
        }
        else super.onMenuItemClick(item)
    }

    override fun composeBackstackMessage(): Bundle {
        val bundle = Bundle()
        // The returned bundle holds the view model's submitted time, read back with the RESULT_KEY
        // constant.
        bundle.putLong(RESULT_KEY, viewModel.submittedTimeMills)
        return bundle
    }

    private fun setupTypeface() {
        val context = requireContext()
        val font = FontUtils.getFont(context, FontUtils.Font.MEDIUM)

        hoursNp.typeface = font
        // Both the regular and the selected-value typeface are set, so the selected value also
        // uses the medium font.
        hoursNp.setSelectedTypeface(font)

        minutesNp.typeface = font
        minutesNp.setSelectedTypeface(font)
    }

    private fun handleIsTimeSet(isSet: Boolean) {
        val iconColorVOResId = if (isSet) R.attr.color_sport_nav_icon_active else R.attr.color_sport_nav_icon_noactive
        // mutate gives this icon its own drawable state, so the tint does not spread to other uses
        // of ic_check.
        val checkIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_check, null)?.mutate()

        checkIcon?.setTint(IColorVO.Attribute(attributeResId = iconColorVOResId).get(context = requireContext()))

        submitMenuItem.icon = checkIcon
    }
}
