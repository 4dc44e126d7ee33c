/*
 * Renders a match details screen: createUi inflates the layout and caches every view in lateinit
 * fields, and setupUi then wires observers, the footer delegate and the paged content, so createUi
 * must run first. The view model feeds a toolbar title and a list of view objects. A
 * ProblemStateVO swaps the content for the error widget. A WorldCupEventDetailsVO fills the header
 * with flags, names, scores, winner dimming and time, and hands its pages to an Epoxy controller
 * that backs a ViewPager2 with tabs.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getPayload
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.ImageManager
import com.solrerix.worldcup.api.ui.data.WorldCupEventDetailsPayload
import com.solrerix.worldcup.impl.fon.R
import com.solrerix.worldcup.impl.fon.ui.viewmodel.IWorldCupEventDetailsViewModel
import com.solrerix.worldcup.impl.fon.ui.viewmodel.WorldCupEventDetailsViewModel
import com.solrerix.worldcup.impl.fon.ui.widget.statistic.EventDetailsPageVO
import com.solrerix.worldcup.impl.fon.ui.widget.statistic.epoxycontroller.EventDetailsPageEpoxyController
import com.solrerix.worldcup.impl.fon.ui.widget.statistic.vo.WorldCupEventDetailsVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.ui.widget.ErrorWidget
import com.meldalor.core.uikit.widgets.divider.DividerWidget
import com.meldalor.event.api.ui.state.EventWhoWinnerState
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class WorldCupEventDetailsFragment : Hilt_WorldCupEventDetailsFragment() {

    companion object {
        /**
         * Attaches the payload to the new fragment so the getPayload delegate on payload can read
         * it back.
         */
        fun instantiate(payload: WorldCupEventDetailsPayload) =
            WorldCupEventDetailsFragment().addPayload(payload)
    }

    /**
     * setupUi casts the created view model to both IWorldCupEventDetailsViewModel and
     * IFooterVMDelegate, so the class named here must implement both or those casts throw
     * ClassCastException.
     */
    override val viewModelClass: KClass<out ViewModel> get() = WorldCupEventDetailsViewModel::class

    private val payload: WorldCupEventDetailsPayload by getPayload()

    /**
     * Every view field below is assigned only in createUi; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var errorWidget: ErrorWidget
    private lateinit var appBar: AppBarLayout
    private lateinit var toolbar: MaterialToolbar
    private lateinit var tabLayout: TabLayout
    private lateinit var tabLayoutDivider: DividerWidget
    private lateinit var eventHeaderContainer: View
    private lateinit var titleTextView: TextView
    private lateinit var team1FlagImageView: ShapeableImageView
    private lateinit var team2FlagImageView: ShapeableImageView
    private lateinit var team1NameTextView: TextView
    private lateinit var team2NameTextView: TextView
    private lateinit var team1ScoreTextView: TextView
    private lateinit var team2ScoreTextView: TextView
    private lateinit var timeTextView: TextView
    private lateinit var viewPager: ViewPager2

    @Inject
    lateinit var intentHandler: IIntentHandler

    private lateinit var footerViewDelegate: IFooterViewDelegate
    /**
     * Built in setupUi from footerViewDelegate; updateState writes its items, and the tab mediator
     * reads them.
     */
    private lateinit var pageController: EventDetailsPageEpoxyController

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the returned view is attached by the fragment machinery,
        // not here.
        val fragmentView = inflater.inflate(R.layout.f_world_cup_event_details, container, false)
        this.errorWidget = fragmentView.findViewById(R.id.error_widget)
        this.appBar = fragmentView.findViewById(R.id.appbar)
        this.toolbar = fragmentView.findViewById(R.id.toolbar)
        this.tabLayout = fragmentView.findViewById(R.id.tab_layout)
        this.tabLayoutDivider = fragmentView.findViewById(R.id.tab_layout_divider)
        this.eventHeaderContainer = fragmentView.findViewById(R.id.event_header_container)
        this.titleTextView = fragmentView.findViewById(R.id.toolbar_title_tv)

        this.team1FlagImageView = fragmentView.findViewById(R.id.team1_flag_iv)
        this.team2FlagImageView = fragmentView.findViewById(R.id.team2_flag_iv)

        this.team1NameTextView = fragmentView.findViewById(R.id.team1_name_tv)
        this.team2NameTextView = fragmentView.findViewById(R.id.team2_name_tv)

        this.team1ScoreTextView = fragmentView.findViewById(R.id.team1_score_tv)
        this.team2ScoreTextView = fragmentView.findViewById(R.id.team2_score_tv)
        this.timeTextView = fragmentView.findViewById(R.id.time_tv)
        this.viewPager = fragmentView.findViewById(R.id.view_pager)

        return fragmentView
    }

    override fun setupUi(fragmentView: View, savedInstanceState: Bundle?) {
        // The observers that follow are bound to viewLifecycleOwner, so they stop with the view
        // and are registered again for each new view.
        super.setupUi(fragmentView, savedInstanceState)

        (viewModel as IWorldCupEventDetailsViewModel)
            .toolbarState
            .observe(viewLifecycleOwner) { state ->
                updateToolbarState(state)
            }

        (viewModel as IWorldCupEventDetailsViewModel)
            .state
            .observe(viewLifecycleOwner) { state -> updateState(state) }

        toolbar.setNavigationOnClickListener { router.back() }

        // The footer shares the view model through the IFooterVMDelegate cast and is bound to the
        // view lifecycle, like the observers above.
        this.footerViewDelegate = FooterViewDelegate(
            viewModel as IFooterVMDelegate,
            null,
            router,
            rxScopeProvider,
            intentHandler,
            requireContext(),
            role,
            viewLifecycleOwner
        )

        // Has to come after footerViewDelegate, which the controller receives.
        this.pageController = EventDetailsPageEpoxyController(footerViewDelegate)

        viewPager.adapter = pageController.adapter

        // Tab labels come from the controller's items by position; getOrNull returns null for a
        // position with no item, and items that are not EventDetailsPageVO leave their tab without
        // text.
        TabLayoutMediator(tabLayout, viewPager) { tab, pos ->
            val eventDetailsPage = pageController.items.getOrNull(pos)
            if (eventDetailsPage is EventDetailsPageVO) {
                // The caption is a string value object, so it is resolved against the current
                // context.
                tab.text = eventDetailsPage.caption.get(requireContext())
            }
        }.attach()
    }

    private fun updateToolbarState(toolbarStateVO: IStringVO?) {
        titleTextView.setTextOrMakeGone(toolbarStateVO)
    }

    /**
     * Items are applied in list order, so with both kinds present the last one decides what is
     * visible; for example [ProblemStateVO, WorldCupEventDetailsVO] ends with the details shown
     * and the error hidden. Items of any other type are skipped.
     */
    private fun updateState(state: List<IViewObject>) {
        state.forEach {
            when (it) {
                is ProblemStateVO -> {
                    errorWidget.acceptState(it)
                    // Each visibility flag is written only when it differs, so views already in
                    // the wanted state are not touched again.
                    if (!errorWidget.isVisible) errorWidget.isVisible = true
                    if (!viewPager.isGone) viewPager.isGone = true
                    // The tab row is not restored alongside the other views;
                    // renderEventDetailsState shows it again only when there are pages.
                    if (!tabLayout.isGone) tabLayout.isGone = true
                    if (!tabLayoutDivider.isGone) tabLayoutDivider.isGone = true
                    if (!eventHeaderContainer.isGone) eventHeaderContainer.isGone = true
                }
                is WorldCupEventDetailsVO -> renderEventDetailsState(it)
            }
        }
    }

    private fun renderEventDetailsState(viewObject: WorldCupEventDetailsVO) {
        // A details state clears any earlier error and shows again the pager, divider and header
        // hidden by that error.
        if (!errorWidget.isGone) errorWidget.isGone = true
        // tabLayout is left out here because its visibility depends on the page list at the end of
        // this method.
        if (!viewPager.isVisible) viewPager.isVisible = true
        if (!tabLayoutDivider.isVisible) tabLayoutDivider.isVisible = true
        if (!eventHeaderContainer.isVisible) eventHeaderContainer.isVisible = true

        val team1FlagImageVO = viewObject.team1Flag
        if (team1FlagImageVO != null) {
            // Both sides are requested at 35 dp converted to pixels. With a null flag the view
            // keeps whatever drawable it already had.
            ImageManager.into(team1FlagImageVO, requireContext().dip(35), requireContext().dip(35)) {
                this.team1FlagImageView.setImageDrawable(it)
            }
        }

        val team2FlagImageVO = viewObject.team2Flag
        if (team2FlagImageVO != null) {
            ImageManager.into(team2FlagImageVO, requireContext().dip(35), requireContext().dip(35)) {
                this.team2FlagImageView.setImageDrawable(it)
            }
        }

        this.team1NameTextView.setText(viewObject.team1Name)
        this.team2NameTextView.setText(viewObject.team2Name)

        this.team1ScoreTextView.setText(viewObject.team1Score)
        this.team2ScoreTextView.setText(viewObject.team2Score)

        // The side that lost is shown half-transparent
        val whoWinnerState = viewObject.whoWinnerState
        // Worked case: Team1 gives team1 alpha 1 and team2 alpha 0.5, and Team2 gives the reverse.
        // Any other state gives 1 to both, so neither side is dimmed.
        val alphaTeam2 = if (whoWinnerState is EventWhoWinnerState.Team1) 0.5f else 1f
        val alphaTeam1 = if (whoWinnerState is EventWhoWinnerState.Team2) 0.5f else 1f
        this.team1FlagImageView.alpha = alphaTeam1
        this.team1NameTextView.alpha = alphaTeam1
        this.team2FlagImageView.alpha = alphaTeam2
        this.team2NameTextView.alpha = alphaTeam2

        // The time view is updated on every render; the title uses the same setTextOrMakeGone call
        // in updateToolbarState.
        this.timeTextView.setTextOrMakeGone(viewObject.time)

        // The items must be replaced before requestModelBuild, which rebuilds the pager adapter
        // from them.
        pageController.items = viewObject.eventDetailsPages
        pageController.requestModelBuild()

        // An empty page list hides the tab row while the divider set visible above stays shown.
        if (viewObject.eventDetailsPages.isNotEmpty()) {
            if (!tabLayout.isVisible) tabLayout.isVisible = true
        } else {
            if (!tabLayout.isGone) tabLayout.isGone = true
        }
    }
}
