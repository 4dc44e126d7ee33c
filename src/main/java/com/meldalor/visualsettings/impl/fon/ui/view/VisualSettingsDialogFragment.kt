/*
 * Shows a bottom-sheet dialog of visual settings that switches between a main list and a
 * discipline-selection mode with a search field and confirm/reset buttons. Views are bound in
 * onCreateView, and every later step reads those lateinit fields. The view model's state stream
 * drives updateState, which enables the buttons and rebuilds the Epoxy list. A delegate built in
 * onViewStateRestored reacts to mode changes by showing or hiding widgets and resizing the sheet.
 * Clicks, search text, back presses and cancellation are all forwarded to the view model through
 * casts to IVisualSettingsViewModel.
 */
package com.meldalor.visualsettings.impl.fon.ui.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.ViewModel
import com.solrerix.ui.core.common.ext.hideKeyboard
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.core.impl.fon.ui.fragment.BaseBareBottomSheetDialogFragment
import com.meldalor.feature.favoriteteam.api.ui.data.FavoriteTeamListPayload
import com.meldalor.visualsettings.api.VisualEventMode
import com.meldalor.visualsettings.api.VisualSettingsPayload
import com.meldalor.visualsettings.commons.data.VisualSettingsMode
import com.meldalor.visualsettings.impl.api.R
import com.meldalor.visualsettings.impl.fon.ui.delegate.IVisualSettingsViewDelegate
import com.meldalor.visualsettings.impl.fon.ui.delegate.VisualSettingsViewDelegate
import com.meldalor.visualsettings.impl.fon.ui.viewholder.ConfigureFavoriteItemVO
import com.meldalor.visualsettings.impl.fon.ui.viewmodel.IVisualSettingsViewModel
import com.meldalor.visualsettings.impl.fon.ui.viewmodel.VisualSettingsViewModel
import com.meldalor.visualsettings.impl.fon.ui.vo.VisualSettingsState
import com.meldalor.visualsettings.impl.fon.widget.DisciplineFilterWidget
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class VisualSettingsDialogFragment : Hilt_VisualSettingsDialogFragment() {

    /**
     * Every viewModel use below casts to IVisualSettingsViewModel, so this class must implement
     * that interface or each cast throws ClassCastException.
     */
    override fun getViewModelClass(): KClass<out ViewModel> = VisualSettingsViewModel::class

    @Inject
    lateinit var themeManager: IThemeManager

    /**
     * Resolved on first access; throws if the arguments are absent or hold no parcelable under
     * "payload", the key that instantiate writes.
     */
    val payload: VisualSettingsPayload by lazy {
        arguments?.getParcelable<VisualSettingsPayload>("payload")
            ?: throw UninitializedPropertyAccessException(VisualSettingsPayload::class.java.canonicalName + " missing")
    }

    private lateinit var recyclerView: CustomEpoxyRecyclerView
    private lateinit var confirmButton: MaterialButton
    private lateinit var resetButton: MaterialButton
    private lateinit var disciplineFilterWidget: DisciplineFilterWidget
    private lateinit var visualSettingsViewDelegate: IVisualSettingsViewDelegate

    override fun getTheme() = R.style.BottomSheetDialogTheme_Bg150

    /**
     * Taps outside the sheet no longer dismiss it, and the back key is routed through
     * handleOnBackPressed before the dialog's default handling.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BaseBareBottomSheetDialogFragment.BaseBottomSheetDialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    handleOnBackPressed()
                } else {
                    false
                }
            }
        }
    }

    /**
     * Any cancel, such as a back press in MAIN mode that handleOnBackPressed does not consume,
     * persists the settings after the base handling.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        (viewModel as IVisualSettingsViewModel).saveSettings()
    }

    /**
     * In SELECT_DISCIPLINES, back returns to MAIN and returns true to consume the key. In any
     * other mode, including a null current value, it returns false so the dialog cancels and
     * onCancel saves.
     */
    private fun handleOnBackPressed(): Boolean {
        return if ((viewModel as IVisualSettingsViewModel).settingsMode.value == VisualSettingsMode.SELECT_DISCIPLINES) {
            (viewModel as IVisualSettingsViewModel).proceedToMode(VisualSettingsMode.MAIN)
            true
        } else {
            false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Cloning the inflater with AppTheme makes the layout's views resolve attributes from that
        // theme rather than from the dialog's BottomSheetDialogTheme_Bg150.
        val layoutInflater = inflater.cloneInContext(
            ContextThemeWrapper(inflater.context, R.style.AppTheme)
        )
        val view = layoutInflater.inflate(R.layout.f_visual_settings, container, false).apply {
            disciplineFilterWidget = findViewById(R.id.discipline_filter_widget)
            recyclerView = findViewById(R.id.recycler_view)
            confirmButton = findViewById(R.id.confirm_button)
            resetButton = findViewById(R.id.reset_button)
        }
        confirmButton.text = getString(R.string.drawer_confirm)
        // Hides the soft keyboard, which the search field may have opened, before saving the
        // chosen disciplines.
        confirmButton.setOnClickListener {
            confirmButton.hideKeyboard()
            (viewModel as IVisualSettingsViewModel).saveFavoriteDisciplines()
        }
        resetButton.text = getString(R.string.visual_settings_favourite_discipline_action_reset_choice)
        resetButton.setOnClickListener { (viewModel as IVisualSettingsViewModel).resetFavoriteDisciplines() }

        // Each text change in the filter widget becomes a search call, so the list is filtered
        // through the view model's state rather than locally.
        disciplineFilterWidget.setOnTextChangeCallback { onSearchTextChanged(it) }
        return view
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Created only after onCreateView has bound the views, because updateMode and the
        // observers touch the lateinit widgets.
        visualSettingsViewDelegate = object : VisualSettingsViewDelegate(viewModel as IVisualSettingsViewModel) {

            override fun updateMode(mode: VisualSettingsMode) {
                when (mode) {
                    VisualSettingsMode.MAIN -> {
                        // Leaving selection mode clears the search text before the filter widget
                        // is hidden.
                        disciplineFilterWidget.clear()
                        disciplineFilterWidget.isGone = true
                        confirmButton.isGone = true
                        // The reset button is hidden in the main mode and shown again in
                        // SELECT_DISCIPLINES.
                        resetButton.isGone = true
                        // In MAIN the sheet wraps its content; SELECT_DISCIPLINES switches it to
                        // MATCH_PARENT so the search field and the long list get full height.
                        bottomSheetDialog.setupCustomHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                    VisualSettingsMode.SELECT_DISCIPLINES -> {
                        disciplineFilterWidget.isVisible = true
                        confirmButton.isVisible = true
                        resetButton.isVisible = true
                        bottomSheetDialog.setupCustomHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                    else -> Unit
                }
            }

            override fun changeTheme(themeID: String) {
                // Applies the chosen theme to the hosting activity through the injected theme
                // manager; requireActivity throws if the fragment is detached.
                themeManager.setTheme(requireActivity(), themeID)
            }
        }
        // Tied to viewLifecycleOwner, so observation stops when the view is destroyed and is set
        // up again when it is recreated.
        visualSettingsViewDelegate.observe(viewLifecycleOwner)
    }

    /**
     * Every state emission triggers a full UI refresh through updateState for as long as the view
     * lives.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        (viewModel as IVisualSettingsViewModel).state.observe(viewLifecycleOwner) {
            updateState(it)
        }
    }

    private fun updateState(state: VisualSettingsState) {
        confirmButton.isEnabled = state.isConfirmButtonEnabled
        resetButton.isEnabled = state.isResetButtonEnabled
        // withModels rebuilds the whole Epoxy model list from the new state; the builder gets
        // method references, so item clicks come back into this fragment's handlers.
        recyclerView.withModels(
            VisualSettingsModelBuilder(
                state = state,
                modeClickCollback = ::onVisualEventModeClickListener,
                disciplineClickListener = ::onDisciplineClickListener,
                selectFavouriteItemClickListener =::onSelectFavouriteItemClickListener,
                themeClickCollback = ::onThemeClickListener
            )
        )
    }

    /**
     * DISCIPLINE switches this same dialog into selection mode, while FAVOURITE_TEAM leaves it and
     * opens another screen through the router with FavoriteTeamListPayload(false).
     */
    private fun onSelectFavouriteItemClickListener(type: ConfigureFavoriteItemVO.Type) {
        when (type) {
            ConfigureFavoriteItemVO.Type.DISCIPLINE -> {
                (viewModel as IVisualSettingsViewModel).proceedToMode(VisualSettingsMode.SELECT_DISCIPLINES)
            }
            ConfigureFavoriteItemVO.Type.FAVOURITE_TEAM -> {
                router.openScreen(FavoriteTeamListPayload(false))
            }
            else -> Unit
        }
    }

    private fun onDisciplineClickListener(disciplineId: Int) {
        (viewModel as IVisualSettingsViewModel).disciplineToggle(disciplineId)
    }

    private fun onSearchTextChanged(text: String) {
        (viewModel as IVisualSettingsViewModel).search(text)
    }

    private fun onVisualEventModeClickListener(mode: VisualEventMode) {
        (viewModel as IVisualSettingsViewModel).changeMode(mode)
    }

    private fun onThemeClickListener(themeId: String) {
        (viewModel as IVisualSettingsViewModel).changeTheme(themeId)
    }

    companion object {

        /**
         * Stores the payload under "payload", the exact key that the lazy payload property reads
         * back.
         */
        fun instantiate(payload: VisualSettingsPayload): VisualSettingsDialogFragment {
            return VisualSettingsDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("payload", payload)
                }
            }
        }
    }

}
