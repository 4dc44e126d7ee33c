/*
 * Renders a contacts screen whose view model state switches the screen between a loader, a problem
 * state with retry, and a data container holding two Epoxy lists of social and support buttons.
 * createUi inflates the layout, binds every lateinit view and builds the footer delegate, so it
 * has to run before setupUi, which only reads those fields. The support alert and the account
 * number alert are observed only once a Loaded state arrives. Button taps either open an external
 * web screen or hand mailto and tel links to a default URI handler, and tapping the account alert
 * copies the client id to the clipboard.
 */
package com.meldalor.feature.contacts.impl.ui.view

import android.content.ClipData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.clipboardManager
import com.solrerix.ui.core.common.ext.gone
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.visible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.ext.handleUriWithDefaultHandler
import com.meldalor.core.impl.fon.ui.ContentViewPaddingUpdater
import com.meldalor.core.impl.fon.ui.widget.ErrorWidget
import com.meldalor.core.impl.fon.ui.widget.StyledLoader
import com.meldalor.core.impl.fon.ui.widget.bottombar.TextBottomBar
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.core.uikit.widgets.alert.AlertWidget
import com.meldalor.core.uikit.widgets.footer.FooterWidget
import com.meldalor.feature.contacts.api.ui.data.ContactsPayload
import com.meldalor.feature.contacts.impl.R
import com.meldalor.feature.contacts.impl.ui.viewmodel.ContactsState
import com.meldalor.feature.contacts.impl.ui.viewmodel.ContactsViewModel
import com.meldalor.feature.contacts.impl.ui.viewmodel.IContactsViewModel
import com.meldalor.feature.contacts.impl.ui.widget.SocialsButtonVO
import com.meldalor.feature.contacts.impl.ui.widget.SupportButtonVO
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.domain.IIntentHandler
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

@AndroidEntryPoint
internal class ContactsFragment : Hilt_ContactsFragment() {

    companion object {

        /**
         * The bundle key must match the one the payload property reads, or the lazy lookup throws.
         */
        fun instantiate(payload: ContactsPayload) = ContactsFragment().apply {
            arguments = Bundle().apply { putParcelable("payload", payload) }
        }
    }

    /**
     * Resolved on first access and cached afterwards; a fragment built without instantiate has no
     * "payload" argument and throws UninitializedPropertyAccessException here.
     */
    val payload: ContactsPayload by lazy {
        arguments?.getParcelable<ContactsPayload>("payload")
            ?: throw UninitializedPropertyAccessException(ContactsPayload::class.java.canonicalName + " missing")
    }

    override val viewModelClass = ContactsViewModel::class

    /**
     * Nullable and assigned only in createUi, so it stays null until the view is created.
     */
    private var footerViewDelegate: IFooterViewDelegate? = null

    private lateinit var dataContainer: ViewGroup
    private lateinit var error: ErrorWidget
    private lateinit var loader: StyledLoader
    private lateinit var socialsInfo: TextView
    private lateinit var supportInfo: TextView
    private lateinit var socialsRv: EpoxyRecyclerView
    private lateinit var supportRv: EpoxyRecyclerView

    private lateinit var footerWidget: FooterWidget
    private lateinit var accountNumberAlertWidget: AlertWidget
    private lateinit var supportAlertWidget: AlertWidget

    @Inject
    lateinit var intentHandler: IIntentHandler

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_contacts, container, false)

        dataContainer = view.findViewById(R.id.data_container)
        error = view.findViewById(R.id.error)
        loader = view.findViewById(R.id.loader)
        socialsInfo = view.findViewById(R.id.socials_info)
        supportInfo = view.findViewById(R.id.support_info)
        socialsRv = view.findViewById(R.id.socials_contacts_rv)
        supportRv = view.findViewById(R.id.support_contacts_rv)
        footerWidget = view.findViewById(R.id.footer_widget)
        accountNumberAlertWidget = view.findViewById(R.id.account_number_alert_widget)
        supportAlertWidget = view.findViewById(R.id.support_alert_widget)

        // The cast requires the screen's view model to implement IFooterVMDelegate, otherwise a
        // ClassCastException is thrown while the view is being built. The delegate is bound to
        // viewLifecycleOwner, so its lifetime follows the view rather than the fragment.
        footerViewDelegate = FooterViewDelegate(
            vmDelegate = viewModel as IFooterVMDelegate,
            footerWidget = footerWidget,
            router = router,
            rxScopeProvider = rxScopeProvider,
            intentHandler = intentHandler,
            context = requireContext(),
            role = role,
            lifecycleOwner = viewLifecycleOwner
        )

        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        // Only accountNumberAlertWidget is listed as a bottom-dependent view, so the content
        // padding is adjusted for that widget and not for the support alert.
        ContentViewPaddingUpdater(
            rootView = view,
            contentView = dataContainer,
            bottomDependentViews = listOf(accountNumberAlertWidget)
        )

        // Like the footer cast, this assumes the same view model also implements
        // IContactsViewModel.
        val vm = viewModel as IContactsViewModel

        vm.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Loading, Loaded and Error each set all three of dataContainer, error and loader,
                // so exactly one of them is visible whichever state came before. Any other state
                // falls through to the else branch and leaves the views untouched.
                ContactsState.Loading -> {
                    dataContainer.gone()
                    error.gone()
                    loader.visible()
                }

                is ContactsState.Loaded -> {
                    dataContainer.visible()
                    error.gone()
                    loader.gone()
                    val socials = state.data.socials
                    val support = state.data.support

                    // An empty list hides both the header text and its list; a non-empty list
                    // rebuilds the models and makes them visible again.
                    if (socials.isEmpty()) {
                        socialsInfo.gone()
                        socialsRv.gone()
                    } else {
                        socialsInfo.visible()
                        socialsRv.visible()
                        updateSocialsState(socials)
                    }

                    if (support.isEmpty()) {
                        supportInfo.gone()
                        supportRv.gone()
                    } else {
                        supportInfo.visible()
                        supportRv.visible()
                        updateSupportState(support)
                    }

                    // Re-registered on every Loaded state with viewLifecycleOwner; earlier observers
                    // for the view lifecycle are removed first, so only one of each stays active.
                    vm.supportAlert.removeObservers(viewLifecycleOwner)
                    vm.supportAlert.observe(viewLifecycleOwner) { alertVO ->
                        updateAlert(alertVO)
                    }

                    vm.accountNumberAlertWidgetState.removeObservers(viewLifecycleOwner)
                    // Each event replaces the whole-widget click listener, so a tap always copies
                    // the clientId from the most recent event rather than an older one.
                    vm.accountNumberAlertWidgetState.observe(viewLifecycleOwner) { event ->
                        if (event.isVisible) accountNumberAlertWidget.visible() else accountNumberAlertWidget.gone()
                        accountNumberAlertWidget.setViewObject(event.alertVO)
                        accountNumberAlertWidget.setOverallWidgetClickListener { onAlertWidgetClick(event.clientId) }
                    }

                }

                is ContactsState.Error -> {
                    dataContainer.gone()
                    error.visible()
                    loader.gone()

                    // Problem state with a retry button; the message comes straight
                    // from the Error state.
                    error.acceptState(
                        ProblemStateVO(
                            title = state.message,
                            retryButtonEnabled = true,
                            retryButtonText = IStringVO.Resource(R.string.retry_loading)
                        )
                    )
                }

                else -> Unit
            }
        }
    }

    /**
     * Epoxy rebuilds this list's models from the given list on every call; the builder receives
     * the list together with this fragment and is invoked with the controller as its receiver.
     */
    private fun updateSocialsState(socialVOList: List<IViewObject>) {
        socialsRv.withModels {
            SocialsModelsBuilder(socialVOList, this@ContactsFragment)(this)
        }
    }

    /**
     * Works the same way as the socials list, but for support buttons, which are handled by
     * onSupportButtonClick.
     */
    private fun updateSupportState(supportVOList: List<IViewObject>) {
        supportRv.withModels {
            SupportModelsBuilder(supportVOList, this@ContactsFragment)(this)
        }
    }

    /**
     * Some shows the widget and binds the alert, and None hides it. The visibility checks only
     * skip a toggle when the widget is already in the wanted state.
     */
    private fun updateAlert(item: Optional<AlertVO>) {
        when (item) {
            is Some -> {
                if (supportAlertWidget.isVisible.not()) supportAlertWidget.visible()
                supportAlertWidget.setViewObject(item.value)
            }

            None -> {
                if (supportAlertWidget.isGone.not()) supportAlertWidget.gone()
            }
        }
    }

    /**
     * Every social button opens its URL through the router as an external web screen.
     */
    internal fun onSocialButtonClick(socialsButtonVO: SocialsButtonVO) {
        router.openScreen(WebPayload.external(socialsButtonVO.url))
    }

    internal fun onSupportButtonClick(supportButtonVO: SupportButtonVO) {
        // The match uses contains, not a prefix test, so any URL containing "tel:" or "mailto:"
        // anywhere goes to the intent handler. For example, a "tel:" link is dispatched to the
        // system handler, while a plain https link falls through to the web screen.
        if (supportButtonVO.url.contains("mailto:") || supportButtonVO.url.contains("tel:")) {
            // The resulting subscription is added to onClearDisposables, so it is disposed
            // together with that scope instead of leaking.
            intentHandler.handleUriWithDefaultHandler(context, router, supportButtonVO.url)
                .subscribe().addTo(rxScopeProvider.onClearDisposables)
        } else {
            router.openScreen(WebPayload.external(supportButtonVO.url))
        }

    }

    /**
     * The text is the clientId from the latest account alert event, not text read back from the
     * widget.
     */
    internal fun onAlertWidgetClick(text: String) {
        val clipboard = requireContext().clipboardManager
        // The clip label comes from a string resource, while the copied content is the raw client
        // id.
        val clip = ClipData.newPlainText(getString(R.string.drawer_account_section_client_id), text)
        clipboard.setPrimaryClip(clip)

        // After the copy, a bottom bar attached to the fragment's root view confirms it;
        // requireView throws if the view has already been destroyed.
        TextBottomBar.make(requireView(), getString(R.string.action_copied), 0).show()
    }
}
