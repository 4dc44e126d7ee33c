/*
 * Shows the promos list as an Epoxy-driven screen and sends its clicks back to PromosViewModel.
 * createUi inflates the layout, finds the recycler view and connects a FooterViewDelegate to the
 * view model. onViewStateRestored then subscribes to the view model's items and onResultPicked
 * streams. Each items emission rebuilds the whole list in updatePromos, which maps every known
 * view object type to its widget and skips the rest. Any onResultPicked emission closes the screen
 * through the router.
 */
package com.meldalor.loyalty.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.addPayload
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.ui.viewholder.LoadingEpoxyModel_
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.loyalty.api.ui.data.PromosPayload
import com.meldalor.loyalty.commons.ui.vo.PromoVO
import com.meldalor.loyalty.impl.fon.R
import com.meldalor.loyalty.impl.fon.ui.viewmodel.IPromosViewModel
import com.meldalor.loyalty.impl.fon.ui.viewmodel.PromosViewModel
import com.meldalor.loyalty.impl.fon.ui.widget.PromoWidget_
import com.meldalor.navigation.api.domain.IIntentHandler

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.reflect.KClass

@AndroidEntryPoint
class PromosFragment : Hilt_PromosFragment() {

    override val viewModelClass: KClass<PromosViewModel> = PromosViewModel::class

    /**
     * Read lazily from the fragment arguments on first access, so it is usable only after the
     * arguments are set. A missing payload throws UninitializedPropertyAccessException naming the
     * payload class.
     */
    val payload: PromosPayload by lazy {
        arguments?.getParcelable<PromosPayload>("payload")
            ?: throw UninitializedPropertyAccessException("${PromosPayload::class.java.canonicalName} missing")
    }

    @Inject lateinit var intentHandler: IIntentHandler

    private lateinit var promosRcv: EpoxyRecyclerView

    private lateinit var footerViewDelegate: IFooterViewDelegate

    companion object {

        /**
         * Attaches the payload with addPayload. The payload property later expects to find it in
         * the arguments under the "payload" key.
         */
        fun instantiate(payload: PromosPayload): PromosFragment {
            return PromosFragment().addPayload(payload)
        }
    }

    override fun toolbarParams(): ToolbarParams {
        return ToolbarParams(getString(R.string.section_promos))
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.f_promos, container, false)

        promosRcv = rootView.findViewById(R.id.promos_rcv)

        // The view model is cast to IFooterVMDelegate, so PromosViewModel must implement it or
        // this throws ClassCastException. The footer rows are list models, hence no footer widget.
        footerViewDelegate = FooterViewDelegate(
            vmDelegate = viewModel as IFooterVMDelegate,
            footerWidget = null,
            router = router,
            rxScopeProvider = rxScopeProvider,
            intentHandler = intentHandler,
            context = requireContext(),
            role = role,
            lifecycleOwner = viewLifecycleOwner,
        )

        return rootView
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Both observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and added again for the next view. updatePromos uses promosRcv and
        // footerViewDelegate, which createUi sets.
        viewModel.items.observe(viewLifecycleOwner, ::updatePromos)
        // The emitted value is ignored, and any emission pops this screen for the current role.
        viewModel.onResultPicked.observe(viewLifecycleOwner) { router.back(role) }
    }

    private fun updatePromos(items: List<IViewObject>) {
        // withModels replaces the entire model set on each call and Epoxy diffs by id, so ids must
        // stay stable and unique within one list.
        promosRcv.withModels {
            items.onEach { viewObject ->
                when (viewObject) {
                    is PromoVO -> {
                        // Promo rows use the view object's id, so a changed promo rebinds in
                        // place, and clicks go straight to selectPromo.
                        PromoWidget_().id(viewObject.id).acceptState(viewObject)
                            .onPromoClickListener(viewModel::selectPromo).addTo(this)
                    }
                    is LoadingVO -> {
                        // The fixed ids here and for the problem state assume at most one loading
                        // row and one error row per list.
                        LoadingEpoxyModel_().id("LoadingVO").addTo(this)
                    }
                    is DividerVO -> {
                        DividerWidget_().id(viewObject.id).acceptState(viewObject).addTo(this)
                    }
                    is ProblemStateVO -> {
                        // Retry asks the view model to load promos again, and the items that
                        // arrive next rebuild the list.
                        ProblemStateWidget_().id("error").acceptState(viewObject)
                            .onRetryCallback { viewModel.requestPromos() }
                            .addTo(this)
                    }
                    is FooterVO -> {
                        // Footer clicks are handled by footerViewDelegate, and the phone and email
                        // buttons share one handler.
                        FooterWidget_().id(viewObject.id).viewObject(viewObject)
                            .onFooterRollClickListener(footerViewDelegate::onFooterRollClick)
                            .onPhoneButtonClickListener(footerViewDelegate::onPhoneOrEmailButtonClick)
                            .onEmailButtonClickListener(footerViewDelegate::onPhoneOrEmailButtonClick)
                            .onLinkClickListener(footerViewDelegate::onLinkClickListener)
                            .addTo(this)
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }
}
