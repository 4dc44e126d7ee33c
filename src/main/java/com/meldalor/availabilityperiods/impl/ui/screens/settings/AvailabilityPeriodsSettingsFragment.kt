package com.meldalor.availabilityperiods.impl.ui.screens.settings

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.solrerix.feature.availabilityperiods.impl.R
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.availabilityperiods.impl.ui.data.AvailabilityPeriodsSettingsPayload
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint

/**
 * Adds or edits the availability periods named by the payload: one row per period, the add-more
 * button and the save button. Times are picked in a 24-hour dialog; saving asks for confirmation,
 * and the result (success, required sign-out or error) is shown in a dialog.
 */
@AndroidEntryPoint
internal class AvailabilityPeriodsSettingsFragment : Hilt_AvailabilityPeriodsSettingsFragment() {

    companion object {
        fun instantiate(payload: AvailabilityPeriodsSettingsPayload): AvailabilityPeriodsSettingsFragment =
            AvailabilityPeriodsSettingsFragment().addPayload(payload)
    }

    override val viewModelClass = AvailabilityPeriodsSettingsViewModel::class

    private lateinit var itemsErv: CustomEpoxyRecyclerView
    private lateinit var saveB: MaterialButton

    override fun toolbarParams() = ToolbarParams(title = viewModel.title)

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_availability_periods_settings, container, false)
        itemsErv = view.findViewById(R.id.items_erv)
        saveB = view.findViewById(R.id.save_b)
        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        saveB.setOnClickListener { viewModel.onSaveClick() }

        viewModel.items.observe(viewLifecycleOwner) { items -> itemsErv.withModels(updateItemsAction(items)) }
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) router.showBlockingProgressDialog() else router.hideBlockingProgressDialog()
        }
        viewModel.savingState.observe(viewLifecycleOwner) { state ->
            saveB.isVisible = state != SavingState.NOT_AVAILABLE
            saveB.isEnabled = state == SavingState.ENABLED
        }
        viewModel.event.observe(viewLifecycleOwner, ::handleEvent)
    }

    private fun handleEvent(event: AvailabilityPeriodsChangingEvent) {
        when (event) {
            is AvailabilityPeriodsChangingEvent.TimeChangeEvent ->
                TimePickerDialog(
                    requireContext(),
                    { _, hourOfDay, minute -> viewModel.onTimePicked(event.periodId, event.type, hourOfDay, minute) },
                    event.hourOfDay,
                    event.minute,
                    true
                ).show()

            AvailabilityPeriodsChangingEvent.UpdateConfirmation ->
                showMessage(
                    message = IStringVO.Resource(R.string.availability_periods_settings_update_success_description_apply_time),
                    config = DialogContentConfig.Builder()
                        .addPrimaryButton(IStringVO.Resource(R.string.action_save)) { viewModel.onUpdateConfirmClick() }
                        .addSecondaryButton(IStringVO.Resource(R.string.action_cancel))
                        .build()
                )

            is AvailabilityPeriodsChangingEvent.NeedToLogOut ->
                showMessage(
                    message = event.text,
                    config = DialogContentConfig.Builder()
                        .addPrimaryButton(IStringVO.Resource(R.string.action_sign_out)) { viewModel.onLogOutClick() }
                        .build()
                )

            is AvailabilityPeriodsChangingEvent.UpdateSuccess ->
                showMessage(
                    message = IStringVO.Callback { context -> event.text.get(context).toString() },
                    config = DialogContentConfig.Builder()
                        .addSimpleDismissButton(IStringVO.Resource(R.string.general_close))
                        .setDoOnDismiss { router.back() }
                        .build()
                )

            is AvailabilityPeriodsChangingEvent.Error ->
                showMessage(
                    message = IStringVO.Plain(event.error.getUiDescription(requireContext())),
                    config = DialogContentConfig.Builder()
                        .setTitle(IStringVO.Resource(R.string.err))
                        .addSimpleDismissButton(IStringVO.Resource(R.string.general_close))
                        .build()
                )
        }
    }

    private fun showMessage(message: IStringVO, config: DialogContentConfig) {
        router.obtainDialog(SimpleMessageContentCreator(message = message, config = config)).show()
    }
}
