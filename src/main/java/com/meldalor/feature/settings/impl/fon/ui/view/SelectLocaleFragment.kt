/*
 * Shows a dialog that lists locales and dividers supplied by a view model, and sends the user's
 * choices back to it. onCreateView inflates the layout under AppTheme and binds the list and
 * button that setupUi and updateState then use. Each emission of localePickerState rebuilds the
 * Epoxy models. Tapping a locale row passes its state to onLocaleSelected, and the OK button
 * submits and then dismisses. Every dismissal ends with onClose on the view model.
 */
package com.meldalor.feature.settings.impl.fon.ui.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.solrerix.ui.core.common.ext.addPayload
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.feature.settings.impl.fon.R
import com.meldalor.feature.settings.impl.fon.ui.viewmodel.ISelectLocaleViewModel
import com.meldalor.feature.settings.impl.fon.ui.viewmodel.SelectLocaleViewModel
import com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleItemVO
import com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleItemWidget_
import com.meldalor.settings.api.ui.data.SelectLocalePayload
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass

@AndroidEntryPoint
class SelectLocaleFragment : Hilt_SelectLocaleFragment() {

    private lateinit var localesRv: CustomEpoxyRecyclerView
    private lateinit var okButton: MaterialButton

    companion object {
        fun instantiate(payload: SelectLocalePayload): SelectLocaleFragment =
            SelectLocaleFragment().addPayload(payload)
    }

    override fun getViewModelClass(): KClass<SelectLocaleViewModel> = SelectLocaleViewModel::class

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // okButton is lateinit, so this needs onCreateView to have run first; reading it earlier
        // would throw.
        with(okButton) {
            setOnClickListener {
                // Submission is reported before dismiss, so onSubmitClick comes before the onClose
                // call that the dismissal triggers in onDismiss.
                viewModel.onSubmitClick()
                dismiss()
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Observing with viewLifecycleOwner ties the observer to the current view, so a recreated
        // view does not keep an earlier observer alive.
        viewModel
            .localePickerState
            .observe(viewLifecycleOwner) { data ->
                updateState(data)
            }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on any dismissal, including the one after OK.
        viewModel.onClose()
    }

    private fun updateState(items: List<IViewObject>) {
        localesRv.withModels {
            // View objects other than locale rows and dividers are skipped.
            items.forEach { item ->
                when (item) {
                    is LocaleItemVO -> {
                        // The locale tag is used as the Epoxy id, which keeps each row's identity
                        // stable across rebuilds; two items with the same tag would share an id.
                        LocaleItemWidget_()
                            .id(item.localeState.localeTag)
                            .viewObject(item)
                            .clickListener { localeState ->
                                viewModel.onLocaleSelected(
                                    localeState
                                )
                            }
                            .addTo(this)
                    }
                    is DividerVO -> {
                        DividerWidget_()
                            .id(item.id)
                            .acceptState(item)
                            .addTo(this)
                    }
                    else -> return@forEach
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Cloning the inflater with a ContextThemeWrapper applies AppTheme to the views inflated
        // here.
        return inflater
            .cloneInContext(ContextThemeWrapper(inflater.context, R.style.AppTheme))
            .inflate(R.layout.f_select_locale, container, false).apply {
                localesRv = findViewById(R.id.locales_rv)
                okButton = findViewById(R.id.ok_button)
            }
    }
}
