/*
 * Shows a screen of in-app messages. The view model publishes a flat list of view objects, and on
 * each emission the fragment rebuilds the Epoxy list, mapping each view-object type to its widget
 * under a stable id. The fragment is built through instantiate, which stores the payload in its
 * arguments; the payload is read lazily on first access. setupUi creates the footer delegate
 * before it starts observing items, because footer rows bind to that delegate. URL taps go through
 * the injected intent handler, and when the view is destroyed the fragment calls
 * markAllMessagesAsRead.
 */
package com.meldalor.feature.inappmessaging.impl.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.ext.handleUriWithDefaultHandler
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.ui.viewholder.LoadingEpoxyModel_
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.feature.inappmessaging.impl.R
import com.meldalor.feature.inappmessaging.impl.ui.viewmodel.IInAppMessagesViewModel
import com.meldalor.feature.inappmessaging.impl.ui.viewmodel.InAppMessagesViewModel
import com.meldalor.feature.inappmessaging.impl.ui.widget.DateHeaderVO
import com.meldalor.feature.inappmessaging.impl.ui.widget.DateHeaderWidget_
import com.meldalor.feature.inappmessaging.impl.ui.widget.InAppMessageVO
import com.meldalor.feature.inappmessaging.impl.ui.widget.InAppMessageWidget_
import com.meldalor.feature.inappmessaging.impl.ui.widget.InAppRewardingMessageVO
import com.meldalor.feature.inappmessaging.impl.ui.widget.InAppRewardingMessageWidget_
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.inappmessaging.api.ui.data.InAppMessagesPayload
import com.meldalor.navigation.api.domain.IIntentHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class InAppMessagesFragment : Hilt_InAppMessagesFragment() {

    companion object {
        /**
         * Parcels the payload under the "payload" key, the same key the payload property reads
         * back.
         */
        fun instantiate(payload: InAppMessagesPayload) = InAppMessagesFragment().apply {
            arguments = Bundle().apply { putParcelable("payload", payload) }
        }
    }

    /**
     * Evaluated only on first access. If arguments are null or lack the key, it throws
     * UninitializedPropertyAccessException naming the payload class, so a fragment created without
     * instantiate fails at that point.
     */
    val payload by lazy {
        arguments?.getParcelable<InAppMessagesPayload>("payload")
            ?: throw UninitializedPropertyAccessException(InAppMessagesPayload::class.java.canonicalName + " missing")
    }

    @Inject
    lateinit var intentHandler: IIntentHandler

    /**
     * Assigned in createUi and used by every later rebuild in updateContent.
     */
    private lateinit var messagesRcv: EpoxyRecyclerView

    /**
     * Assigned in setupUi before items are observed, because footer rows bind its methods in
     * updateContent.
     */
    internal lateinit var footerViewDelegate: IFooterViewDelegate

    override val viewModelClass: KClass<InAppMessagesViewModel>
            get() = InAppMessagesViewModel::class

    override fun toolbarParams() = ToolbarParams(IStringVO.Resource(R.string.section_inapp_messages))

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.f_inapp_messages, container, false).also {
            // Looks up the list view once, right after inflation, and keeps it for the life of
            // this view.
            messagesRcv = it.findViewById(R.id.messages_rcv)
        }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        // Marks the in-app messages entry as the current drawer item while this screen is shown.
        drawerMenuItemPolicy.setValue(DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.InAppMessages))

        // The view model is cast to IFooterVMDelegate, so it must implement that interface or this
        // line throws ClassCastException. The delegate is bound to viewLifecycleOwner.
        footerViewDelegate = FooterViewDelegate(
            viewModel as IFooterVMDelegate,
            null,
            router,
            rxScopeProvider,
            intentHandler,
            requireContext(),
            role,
            viewLifecycleOwner,
        )

        (viewModel as IInAppMessagesViewModel).items.observe(viewLifecycleOwner, ::updateContent)
    }

    /**
     * Replaces all Epoxy models with the given list, and ids let Epoxy diff rows across emissions.
     * For example, a message with id 7 gets the id "inapp_7" and a date header with id 7 gets
     * "date_7". An item of any type not matched below adds no model.
     */
    private fun updateContent(items: List<IViewObject>, ) {
        messagesRcv.withModels {
            for (item in items) {
                when (item) {
                    is LoadingVO -> LoadingEpoxyModel_()
                        .id("LoadingVO")
                        .viewObject(item)
                        .addTo(this)
                    is DateHeaderVO -> DateHeaderWidget_()
                        .id("date_${item.id}")
                        .acceptState(item)
                        .addTo(this)
                    is InAppMessageVO -> InAppMessageWidget_()
                        .id("inapp_${item.id}")
                        .acceptState(item)
                        .onUrlClickedListener(::onUrlClicked)
                        .addTo(this)
                    is InAppRewardingMessageVO -> InAppRewardingMessageWidget_()
                        .id("inapp_${item.id}")
                        .acceptState(item)
                        .onUrlClickedListener(::onUrlClicked)
                        .addTo(this)
                    is DividerVO -> DividerWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .addTo(this)
                    is ProblemStateVO -> ProblemStateWidget_()
                        .id("error")
                        .acceptState(item)
                        .addTo(this)
                    is FooterVO -> FooterWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .onFooterRollClickListener(footerViewDelegate::onFooterRollClick)
                        .onPhoneButtonClickListener(footerViewDelegate::onPhoneOrEmailButtonClick)
                        .onEmailButtonClickListener(footerViewDelegate::onPhoneOrEmailButtonClick)
                        .onLinkClickListener(footerViewDelegate::onLinkClickListener)
                        .addTo(this)
                }
            }
        }
    }

    /**
     * Passes the URL to the intent handler along with this fragment's router. subscribe() starts
     * the returned Rx chain, and its outcome is not observed here.
     */
    private fun onUrlClicked(url: String) {
        intentHandler
            .handleUriWithDefaultHandler(requireContext(), router, url, null, null)
            .subscribe()
    }

    /**
     * Runs before super tears the view down, so it fires every time the view is destroyed,
     * including on configuration changes and back-stack replacement.
     */
    override fun onDestroyView() {
        (viewModel as IInAppMessagesViewModel).markAllMessagesAsRead()
        super.onDestroyView()
    }
}
