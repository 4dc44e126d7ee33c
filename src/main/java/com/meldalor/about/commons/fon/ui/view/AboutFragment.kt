/*
 * Shows the About screen: a list of link rows drawn with Epoxy plus a footer, driven by the
 * fragment's view model. createUi inflates the layout and caches the list and footer views.
 * setupUi uses those cached views, so it must run after createUi. It marks the About item in the
 * drawer, builds the footer delegate and subscribes to three view-model streams. New section lists
 * rebuild the rows. Screen payloads are opened through the router as forward navigation that keeps
 * this fragment's role. The blocking-progress flag, with repeated equal values skipped, shows or
 * hides the router's dialog.
 */
package com.meldalor.about.commons.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModel

import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.about.commons.fon.R
import com.meldalor.about.commons.fon.ui.holder.AboutLinkWidget_
import com.meldalor.about.commons.fon.ui.viewmodel.AboutViewModel
import com.meldalor.about.commons.fon.ui.viewmodel.IAboutViewModel
import com.meldalor.about.commons.fon.ui.vo.AboutLinkVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ext.distinctUntilChanged
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.uikit.widgets.footer.FooterWidget
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.navigation.api.screen.properties.OpenScreenBehavior

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.reflect.KClass

@AndroidEntryPoint
internal class AboutFragment : Hilt_AboutFragment() {

    @Inject
    lateinit var intentHandler: IIntentHandler

    private lateinit var itemsContainer: EpoxyRecyclerView
    private lateinit var footerWidget: FooterWidget
    /**
     * Holds the footer delegate created in setupUi; it stays null until then.
     */
    private var footerViewDelegate: IFooterViewDelegate? = null

    override fun toolbarParams(): ToolbarParams = ToolbarParams(
        title = IStringVO.Resource(R.string.section_about_2),
    )

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_about, container, false)

        itemsContainer = view.findViewById(R.id.items_container)
        footerWidget = view.findViewById(R.id.footer_widget)

        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Selects About as the current drawer item each time the view is set up.
        drawerMenuItemPolicy.value = DrawerMenuItemPolicy.PickNew(item = DrawerMenuItem.Feature.About)

        // Setup the footer.
        footerViewDelegate = FooterViewDelegate( // Pass the `role` to the delegate.
            vmDelegate = viewModel as IFooterVMDelegate,
            footerWidget = footerWidget,
            router = router,
            rxScopeProvider = rxScopeProvider,
            intentHandler = intentHandler,
            context = this.requireContext(),
            role = role,
            lifecycleOwner = viewLifecycleOwner
        )

        (viewModel as IAboutViewModel).aboutSections.observe(viewLifecycleOwner) { sections -> updateSections(sections) }

        (viewModel as IAboutViewModel).screenPayload.observe(viewLifecycleOwner) { screenPayload -> handleScreenPayload(screenPayload) }

        (viewModel as IAboutViewModel).isShowingBlockingProgressDialog
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { isShowing ->
                if (isShowing) router.showBlockingProgressDialog()
                else router.hideBlockingProgressDialog()
            }
    }

    /**
     * Rebuilds the list's models from the given sections. Entries that are not AboutLinkVO produce
     * no row. Each row's id comes from its view object's id, so Epoxy can match rows between
     * updates, and taps go to the view model's onScreenRequested.
     */
    private fun updateSections(sections: List<IViewObject>) {
        itemsContainer.withModels {
            for (widgetData in sections) when (widgetData) {
                is AboutLinkVO -> AboutLinkWidget_()
                    .id(widgetData.id)
                    .acceptState(widgetData)
                    .onItemClickListener((viewModel as IAboutViewModel)::onScreenRequested)
                    .addTo(this)
            }
        }
    }

    /**
     * Hands navigation to the router and passes modifyScreenConfig so the opened screen's default
     * config can be adjusted.
     */
    private fun handleScreenPayload(payload: BaseScreenPayload) {
        router.openScreen(payload, ::modifyScreenConfig)
    }

    /**
     * Copies the default config with only the role and the open behaviour changed. The role
     * becomes this fragment's role and the screen always opens forward.
     */
    internal fun modifyScreenConfig(defaultConfig: ScreenConfig): ScreenConfig =
        defaultConfig.copy(
            role = role,
            openScreenBehavior = OpenScreenBehavior.Forward
        )

    /**
     * Tells the base class which view model to create. The casts in setupUi to IFooterVMDelegate
     * and IAboutViewModel depend on AboutViewModel implementing both.
     */
    override val viewModelClass: KClass<out ViewModel>
        get() = AboutViewModel::class

}
