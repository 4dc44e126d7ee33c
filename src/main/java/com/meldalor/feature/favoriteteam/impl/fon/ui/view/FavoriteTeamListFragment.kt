/*
 * Shows the favourite-team picker as a dialog with a search field, a team list and select and
 * later buttons. User input goes to the view model as search text, team toggles and save. The
 * fragment only renders what comes back: the observed state drives the list and the select button,
 * and a dismiss event closes the dialog. Loading disables the select button, which also blocks
 * toggling teams. An error shows a message dialog and closes this one. The later button can first
 * show a reminder that offers the settings screen.
 */
package com.meldalor.feature.favoriteteam.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.EmptyMessageContentCreator
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.widget.inputlayout.search.SearchInputWidget
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.feature.favoriteteam.api.ui.data.FavoriteTeamListPayload
import com.meldalor.feature.favoriteteam.impl.fon.R
import com.meldalor.feature.favoriteteam.impl.fon.ui.viewmodel.FavoriteTeamsViewModel
import com.meldalor.feature.favoriteteam.impl.fon.ui.viewmodel.IFavoriteTeamsViewModel
import com.meldalor.feature.favoriteteam.impl.fon.ui.vo.FavoriteTeamListState
import com.meldalor.feature.favoriteteam.impl.fon.ui.widget.FavoriteTeamVO
import com.meldalor.feature.favoriteteam.impl.fon.ui.widget.FavoriteTeamWidget_
import com.meldalor.settings.api.ui.data.SettingsPayload
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass

@AndroidEntryPoint
class FavoriteTeamListFragment : Hilt_FavoriteTeamListFragment() {

    private lateinit var teamsRv: CustomEpoxyRecyclerView

    private lateinit var searchWidget: SearchInputWidget
    private lateinit var selectButton: MaterialButton
    private lateinit var cancelButton: MaterialButton

    // Payload is passed through the fragment arguments
    val payload: FavoriteTeamListPayload by lazy {
        // Resolved once, on first access, from the "payload" argument. If the arguments or the
        // parcelable are absent, it throws UninitializedPropertyAccessException naming the payload
        // class instead of yielding null.
        arguments?.getParcelable<FavoriteTeamListPayload>("payload")
            ?: throw UninitializedPropertyAccessException("${FavoriteTeamListPayload::class.java.canonicalName} missing")
    }

    override fun onCreateView(inflater: LayoutInflater, conteiner: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cloned inflater applies AppTheme over the incoming context, so theme attributes used
        // by the layout resolve against that style.
        val layoutInflater = inflater.cloneInContext(ContextThemeWrapper(inflater.context, R.style.AppTheme))
        return layoutInflater.inflate(R.layout.f_favorite_team_list, conteiner, false).also { view ->
            teamsRv = view.findViewById(R.id.teams_rv)
            searchWidget = view.findViewById(R.id.search_widget)
            selectButton = view.findViewById(R.id.select_button)
            cancelButton = view.findViewById(R.id.later_button)

            // Every text change triggers a search in the view model. Results come back only
            // through the observed state, not from this call.
            searchWidget.setOnTextChangeCallback { text -> (viewModel as IFavoriteTeamsViewModel).search(text) }
            selectButton.setOnClickListener { (viewModel as IFavoriteTeamsViewModel).saveChanges() }
            cancelButton.setOnClickListener {
                // Only when opened from onboarding does skipping first show a reminder dialog,
                // whose secondary button opens the settings screen. In every case this dialog is
                // then dismissed.
                if (payload.isLaunchedFromOnBoarding) {
                    val config = DialogContentConfig.Builder().apply {
                        title = IStringVO.Resource(R.string.fav_team_reminder_description)
                        addPrimaryButton(IStringVO.Resource(R.string.general_acknowledged))
                        addSecondaryButton(IStringVO.Resource(R.string.fav_team_reminder_navigate_settings)) {
                            router.openScreen(SettingsPayload())
                        }
                    }.build()
                    router.obtainDialog(EmptyMessageContentCreator(config)).show()
                }
                dismiss()
            }
        }
    }

    /**
     * Nothing to do here, because views are bound in onCreateView and observers are attached in
     * onViewStateRestored.
     */
    override fun setupUi(view: View, ssBundle: Bundle?) = Unit

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Observers are tied to the view lifecycle owner, so they stop with the view. Each state
        // emission goes to updateState, and a dismiss event closes the dialog.
        super.onViewStateRestored(savedInstanceState)
        (viewModel as IFavoriteTeamsViewModel).state.observe(viewLifecycleOwner) { state -> updateState(state) }
        (viewModel as IFavoriteTeamsViewModel).dismissEvent.observe(viewLifecycleOwner) { dismiss() }
    }

    private fun updateState(state: FavoriteTeamListState) {
        when (state) {
            is FavoriteTeamListState.Data -> {
                // Models are rebuilt from state.items in their given order. Items that are neither
                // team nor divider view objects are silently skipped.
                teamsRv.withModels {
                    state.items.forEach { item ->
                        when (item) {
                            is FavoriteTeamVO -> {
                                // Team model ids use the team_ prefix, which keeps them apart from
                                // the mapper's team_div_ divider ids.
                                FavoriteTeamWidget_()
                                    .id("team_${item.id}")
                                    .viewObject(item)
                                    .clickListener(::onItemClickListener)
                                    .addTo(this)
                            }
                            is DividerVO -> {
                                DividerWidget_()
                                    .id(item.id)
                                    .acceptState(item)
                                    .addTo(this)
                            }
                        }
                    }

                    // Enabling happens inside the model-building block, so the button becomes
                    // active together with the list build rather than at the bare state change.
                    selectButton.isEnabled = true
                }
            }
            is FavoriteTeamListState.Error -> showError(state.error)
            // Disabling here also makes onItemClickListener ignore taps until the next Data state
            // re-enables the button.
            FavoriteTeamListState.Loading -> selectButton.isEnabled = false
        }
    }

    private fun showError(problemState: ProblemStateVO) {
        // Only the problem's title is shown. The list dialog closes right after the message dialog
        // is shown.
        val config = DialogContentConfig.Builder().apply { title = problemState.title }.build()
        router.obtainDialog(SimpleMessageContentCreator(config = config)).show()

        dismiss()
    }

    private fun onItemClickListener(teamId: Int) {
        // The button's enabled flag doubles as a loading guard, so toggles are dropped while it is
        // disabled.
        if (selectButton.isEnabled) {
            (viewModel as IFavoriteTeamsViewModel).toggleTeam(teamId)
        }
    }

    override fun getViewModelClass(): KClass<FavoriteTeamsViewModel> = FavoriteTeamsViewModel::class

    companion object {
        /**
         * Factory used by FavoriteTeamListScreen to create the dialog with its payload attached
         * through addPayload.
         */
        fun instantiate(payload: FavoriteTeamListPayload): FavoriteTeamListFragment = FavoriteTeamListFragment().addPayload(payload)
    }
}
