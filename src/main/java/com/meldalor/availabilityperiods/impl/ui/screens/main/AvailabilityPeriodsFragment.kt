/*
 * Shows the availability periods screen as one recycler list driven by view objects from the view
 * model. createUi inflates the layout and builds the footer delegate. setupUi then subscribes to
 * the view model's item list, and each emission rebuilds every row in updateItems by matching each
 * view object's type to a widget. Row actions go either to the footer delegate or to the router,
 * which opens the settings screen with a type chosen by the row.
 */
package com.meldalor.availabilityperiods.impl.ui.screens.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solrerix.feature.availabilityperiods.impl.R
import com.solrerix.ui.core.common.ext.addPayload
import com.meldalor.availabilityperiods.impl.ui.data.AvailabilityPeriodsPayload
import com.meldalor.availabilityperiods.impl.ui.data.AvailabilityPeriodsSettingsPayload
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodChangeButtonVO
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodChangeButtonWidget_
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodsStateVO
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodsStateWidget_
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodsTitleVO
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodsTitleWidget_
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.ui.viewholder.LoadingEpoxyModel_
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.core.uikit.widgets.alert.AlertWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AvailabilityPeriodsFragment: Hilt_AvailabilityPeriodsFragment() {

    companion object {
        /**
         * Attaches the payload through addPayload and returns the result typed as this fragment,
         * so callers get a ready instance in one call.
         */
        fun instantiate(payload: AvailabilityPeriodsPayload): AvailabilityPeriodsFragment {
            return AvailabilityPeriodsFragment().addPayload(payload)
        }
    }

    /**
     * Names the view model class behind the inherited viewModel. createUi casts it to
     * IFooterVMDelegate and setupUi casts it to IAvailabilityPeriodsViewModel, so the class must
     * implement both or the casts throw.
     */
    override val viewModelClass = AvailabilityPeriodsViewModel::class

    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(
            title = getString(R.string.availability_periods_title)
        )
    }

    /**
     * Assigned in createUi. updateItems reads it, so item updates must not arrive before createUi
     * has run.
     */
    private lateinit var itemsRv: CustomEpoxyRecyclerView
    /**
     * Field-injected by Hilt before the view is created; createUi hands it to the footer delegate.
     */
    @Inject
    lateinit var intentHandler: IIntentHandler
    /**
     * Created per view in createUi and read by the footer row's click listeners.
     */
    private lateinit var footerViewDelegate: IFooterViewDelegate

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here, because the returned view is attached by the caller.
        val view = inflater.inflate(R.layout.f_availability_periods, container, false)
        itemsRv = view.findViewById(R.id.items_rv)

        // Built only once the view exists because it needs requireContext() and
        // viewLifecycleOwner. It must be set before setupUi starts observing, since footer rows
        // bind its methods.
        footerViewDelegate = FooterViewDelegate(
            viewModel as IFooterVMDelegate,
            null,
            router = router,
            rxScopeProvider = rxScopeProvider,
            intentHandler = intentHandler,
            context = requireContext(),
            role = role,
            lifecycleOwner = viewLifecycleOwner
        )

        return view
    }


    /**
     * Observing with viewLifecycleOwner stops delivery when the view is destroyed and leaves no
     * stale observer when the view is recreated.
     */
    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        (viewModel as IAvailabilityPeriodsViewModel).items.observe(viewLifecycleOwner) { items ->
            updateItems(items)
        }
    }

    private fun updateItems(items: List<IViewObject>) {
        // Each call replaces the whole model set. Rows keep their identity across updates through
        // the ids taken from the view objects.
        itemsRv.withModels {
            // Rows follow list order. A view object of any type not matched below produces no row.
            items.forEach { item ->
                when (item) {
                    is LoadingVO -> {
                        // Uses a fixed id rather than one from the item, so the loading row keeps
                        // the same identity between updates.
                        LoadingEpoxyModel_()
                            .id("LoadingVO")
                            .addTo(this)
                    }
                    is ProblemStateVO -> {
                        ProblemStateWidget_()
                            .id(item.id)
                            .acceptState(item)
                            // The problem state's action leads to adding new periods
                            .onRetryCallback {
                                router.openScreen(
                                    AvailabilityPeriodsSettingsPayload(
                                        type = AvailabilityPeriodsSettingsPayload.Type.ADD_NEW
                                    )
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
                    is FooterVO -> {
                        // Every footer click is forwarded to the delegate, and the phone and email
                        // buttons share one handler.
                        FooterWidget_()
                            .id(item.id)
                            .viewObject(item)
                            .onFooterRollClickListener(footerViewDelegate::onFooterRollClick)
                            .onPhoneButtonClickListener(footerViewDelegate::onPhoneOrEmailButtonClick)
                            .onEmailButtonClickListener(footerViewDelegate::onPhoneOrEmailButtonClick)
                            .onLinkClickListener(footerViewDelegate::onLinkClickListener)
                            .addTo(this)
                    }
                    is AvailabilityPeriodsStateVO -> {
                        AvailabilityPeriodsStateWidget_()
                            .id(item.id)
                            .viewObject(item)
                            .addTo(this)
                    }
                    is AvailabilityPeriodChangeButtonVO -> {
                        AvailabilityPeriodChangeButtonWidget_()
                            .id(item.id)
                            .viewObject(item)
                            .onButtonClickListener {
                                // The tag picks which period set to edit. For example,
                                // CURRENT_PERIODS opens EDIT_CURRENT_PERIODS and NEXT_PERIODS
                                // opens EDIT_NEXT_PERIODS, while any other tag makes the click do
                                // nothing.
                                when(item.tag) {
                                    "CURRENT_PERIODS" -> {
                                        router.openScreen(
                                            AvailabilityPeriodsSettingsPayload(
                                                type = AvailabilityPeriodsSettingsPayload.Type.EDIT_CURRENT_PERIODS
                                            )
                                        )
                                    }
                                    "NEXT_PERIODS" -> {
                                        router.openScreen(
                                            AvailabilityPeriodsSettingsPayload(
                                                type = AvailabilityPeriodsSettingsPayload.Type.EDIT_NEXT_PERIODS
                                            )
                                        )
                                    }
                                }
                            }
                            .addTo(this)
                    }
                    is AvailabilityPeriodsTitleVO -> {
                        AvailabilityPeriodsTitleWidget_()
                            .id(item.id)
                            .viewObject(item)
                            .addTo(this)
                    }
                    is AlertVO -> {
                        // The alert row alone gets start and end margins of 16 set here.
                        AlertWidget_()
                            .id(item.id)
                            .viewObject(item)
                            .startMargin(16)
                            .endMargin(16)
                            .addTo(this)
                    }
                    else -> {}
                }
            }
        }
    }
}
