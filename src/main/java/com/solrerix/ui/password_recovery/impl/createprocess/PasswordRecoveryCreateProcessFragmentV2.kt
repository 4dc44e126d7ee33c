/*
 * Runs the password recovery screen: the user picks a recovery type on a tab, types a phone or
 * email into the matching input, fills in a captcha and submits everything to the view model. Tabs
 * and input widgets are both built from the view model's list of recovery types, and each is
 * tagged with its PasswordRecoveryType. That tag is the key used later to find the right widget,
 * switch the view flipper and reselect the tab. Tab clicks go to the view model, and its
 * selectedPasswordRecoveryType stream then drives which input is shown. The view model also pushes
 * validation, captcha, loading and navigation results, which are applied to a binding that exists
 * only between onCreateContentView and onDestroyView.
 */
package com.solrerix.ui.password_recovery.impl.createprocess

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.solrerix.domain.password_recovery.model.PasswordRecoveryType
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.showKeyboard
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.IFooterViewDelegate
import com.solrerix.ui.footer.api.IFooterViewDelegateFactory
import com.solrerix.ui.password_recovery.api.PasswordRecoveryPayloadV2
import com.solrerix.ui.password_recovery.impl.R
import com.solrerix.ui.password_recovery.impl.common.data.PasswordRecoveryUIEvent
import com.solrerix.ui.password_recovery.impl.databinding.FPasswordRecoveryCreateProcessV2Binding
import com.solrerix.ui.password_recovery.widget.input.EmailInputWidget
import com.solrerix.ui.password_recovery.widget.input.PhoneInputWidget
import com.solrerix.ui.password_recovery.widget.input.RecoveryTypeInputWidget
import com.solrerix.ui.password_recovery.widget.input.RecoveryTypeInputWidgetVO
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.impl.fon.ext.handleUriWithDefaultHandler
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.domain.data.ScreenAnchor
import com.meldalor.navigation.api.screen.config.ScreenChainConfig
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class PasswordRecoveryCreateProcessFragmentV2 : Hilt_PasswordRecoveryCreateProcessFragmentV2() {

    @Inject
    lateinit var intentHandler: IIntentHandler

    @Inject
    lateinit var footerViewDelegateFactory: IFooterViewDelegateFactory

    override val viewModelClass = PasswordRecoveryCreateProcessViewModel::class.java

    /**
     * Casts the tab tag straight to PasswordRecoveryType, so it relies on every tab getting a type
     * tag in initialiseTabLayout. Only a new selection is reported; reselecting or leaving a tab
     * does nothing.
     */
    private var tabListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val passwordRecoveryType = tab.tag as PasswordRecoveryType
            viewModel.onPasswordRecoveryTypeSelected(passwordRecoveryType)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
    }

    private var footerViewDelegate: IFooterViewDelegate? = null

    /**
     * Filled in initialiseTabLayout so a type coming from the view model can be turned back into
     * the Tab object that selectTab needs.
     */
    private val tabsMap = mutableMapOf<PasswordRecoveryType, TabLayout.Tab>()

    private var _binding: FPasswordRecoveryCreateProcessV2Binding? = null
    /**
     * Throws if used before onCreateContentView or after onDestroyView, so only use it while the
     * view exists.
     */
    private val binding get() = _binding!!

    override fun onBindViewModel(viewModel: IPasswordRecoveryCreateProcessViewModel) {
        // Finds the flipper child tagged with the type, converts it to an index and shows it, then
        // selects the matching tab so both views agree.
        bindTo(viewModel.selectedPasswordRecoveryType) { passwordRecoveryType ->
            val processType = binding.processTypeVf.findViewWithTag<View>(passwordRecoveryType)
            binding.processTypeVf.displayedChild = binding.processTypeVf.indexOfChild(processType)
            binding.processTypeTl.selectTab(tabsMap[passwordRecoveryType])
        }

        bindTo(viewModel.captchaState) { captchaWidgetVO ->
            binding.captchaWidget.setViewObject(captchaWidgetVO)
        }

        // If the intent handler accepts the parsed URI, it opens as a forward modal anchored to
        // password recovery. If takeIf gives null or the handler returns no stream, the elvis
        // opens the URL as an internal web screen instead.
        bindTo(viewModel.openHelpScreenEvent) { urlForHelpScreen ->
            intentHandler.takeIf { it.uriCanBeHandled(Uri.parse(urlForHelpScreen)) }
                ?.handleUriWithDefaultHandler(
                    context = requireContext(),
                    router = router,
                    url = urlForHelpScreen,
                    chainConfig = ScreenChainConfig.ForwardModal(),
                    initialScreenAnchor = ScreenAnchor.PASSWORD_RECOVERY_ANCHOR
                )?.subscribe()
                ?: router.openScreen(WebPayload.internal(urlForHelpScreen))
        }

        // The type picks the tagged widget and its error text. EMAIL gets a message, while PHONE
        // gets a null message, so it shows the error state without text. The id includes the type,
        // for example recovery_type_input_error_EMAIL.
        bindTo(viewModel.recoveryTypeInputValidationErrorEvent) { passwordRecoveryType ->
            val passwordRecoveryTypeInputWidget = binding.processTypeVf
                .findViewWithTag<RecoveryTypeInputWidget>(passwordRecoveryType)
            passwordRecoveryTypeInputWidget.setViewObject(
                RecoveryTypeInputWidgetVO.Error(
                    id = "recovery_type_input_error_$passwordRecoveryType",
                    validationError = when (passwordRecoveryType) {
                        PasswordRecoveryType.PHONE -> null
                        PasswordRecoveryType.EMAIL -> IStringVO.Resource(
                            resId = R.string.password_recovery_create_process_label_email_validation_error
                        )
                    }
                )
            )
        }

        // Same lookup as above, but both types get the input required message and an id like
        // recovery_type_input_empty_PHONE.
        bindTo(viewModel.recoveryTypeInputValidationEmptyEvent) { passwordRecoveryType ->
            val passwordRecoveryTypeInputWidget =
                binding.processTypeVf.findViewWithTag<RecoveryTypeInputWidget>(passwordRecoveryType)
            passwordRecoveryTypeInputWidget.setViewObject(
                RecoveryTypeInputWidgetVO.Error(
                    id = "recovery_type_input_empty_$passwordRecoveryType",
                    validationError = IStringVO.Resource(
                        resId = R.string.password_recovery_create_process_label_input_required
                    )
                )
            )
        }

        // Visibility is written only when it differs from the current state. A hidden button uses
        // GONE, so it takes no layout space.
        bindTo(viewModel.accessLostButtonVisibility) { isButtonVisible ->
            binding.accessLostB.run {
                if (isButtonVisible) {
                    if (!isVisible) visibility = View.VISIBLE
                } else if (!isGone) {
                    visibility = View.GONE
                }
            }
        }

        bindTo(viewModel.isShowingBlockingProcessDialog) { isLoading ->
            setLoadingState(isLoading)
        }

        bindTo(viewModel.passwordRecoveryUIEvent) { event -> handlePasswordRecoveryEvent(event) }
    }

    override fun onStatusBarCreated(statusBar: FrameLayout) {
        super.onStatusBarCreated(statusBar)
        // Hides the status bar container for this screen.
        if (!statusBar.isGone) statusBar.visibility = View.GONE
    }

    override fun onToolbarCreated(toolbar: Toolbar) {
        super.onToolbarCreated(toolbar)
        toolbar.setTitle(R.string.password_recovery_toolbar_title)
        // Navigation icon goes back through the router, not through the activity's back stack.
        toolbar.setNavigationOnClickListener { router.back() }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before the initialisers below, because each of them reads
        // it.
        _binding = FPasswordRecoveryCreateProcessV2Binding.inflate(inflater, container, false)

        initialiseTabLayout()
        initialisePasswordRecoveryTypeFlipper()
        initialiseCaptchaWidget()
        initialiseButtons()
        initialiseFooterWidget()

        return binding.root
    }

    /**
     * Tabs are added in the order of passwordRecoveryTypes, and each title is resolved with the
     * current context. The listener is attached only after the tabs are in place. TabLayout
     * auto-selects the first added tab, and that automatic selection is not reported to the view
     * model.
     */
    private fun initialiseTabLayout() {
        viewModel.passwordRecoveryTypes.forEach { passwordRecoveryType ->
            val tab = binding.processTypeTl
                .newTab()
                .setTag(passwordRecoveryType)
                .setText(
                    viewModel.provideTabTitleByRecoveryType(passwordRecoveryType).get(requireContext())
                )
            tabsMap[passwordRecoveryType] = tab
            binding.processTypeTl.addTab(tab)
        }

        binding.processTypeTl.addOnTabSelectedListener(tabListener)
    }

    private fun initialisePasswordRecoveryTypeFlipper() {
        // Adds one input per type in the same order as the tabs. Lookups still use the tag rather
        // than the position.
        viewModel.passwordRecoveryTypes.forEach { passwordRecoveryType ->
            binding.processTypeVf.addView(
                provideRecoveryTypeWidget(
                    context = requireContext(),
                    passwordRecoveryType = passwordRecoveryType
                )
            )
        }
    }

    private fun provideRecoveryTypeWidget(
        context: Context,
        passwordRecoveryType: PasswordRecoveryType
    ): RecoveryTypeInputWidget {
        // The theme wrapper makes the input widgets inflate with the medium text input style.
        val wrapperContext = ContextThemeWrapper(
            context,
            R.style.Widget_Betting_CustomTextInputLayout_Medium
        )

        val widget = when (passwordRecoveryType) {
            PasswordRecoveryType.PHONE -> PhoneInputWidget(wrapperContext)
            PasswordRecoveryType.EMAIL -> EmailInputWidget(wrapperContext)
        }
        // This tag is what findViewWithTag matches in the bindings and on submit.
        widget.tag = passwordRecoveryType

        return widget
    }

    /**
     * Refresh asks the view model for a new captcha.
     */
    private fun initialiseCaptchaWidget() {
        binding.captchaWidget.run {
            setOnRefreshClickListener { viewModel.onRefreshCaptchaClick() }
            // Clears the shown captcha error once the user edits the code
            setOnCaptchaCodeChangedListener { updateCaptchaInputError(null) }
        }
    }

    private fun initialiseButtons() {
        binding.submitB.run {
            setText(
                IStringVO.Resource(
                    R.string.password_recovery_create_process_action_submit
                )
            )
            setOnClickListener {
                // The type comes from the selected tab, not from the view model's state.
                val passwordRecoveryType = getCurrentRecoveryType()

                val input = binding.processTypeVf
                    .findViewWithTag<RecoveryTypeInputWidget>(passwordRecoveryType)
                    .unformattedValue
                // The unformatted value is sent, so formatting characters in the phone field are
                // not included.
                val captchaCode = binding.captchaWidget.captchaCode

                viewModel.onSubmitButtonClick(passwordRecoveryType, input, captchaCode)
            }
        }

        binding.accessLostB.run {
            setText(
                IStringVO.Resource(
                    R.string.password_recovery_create_process_action_access_lost
                )
            )
            setOnClickListener {
                viewModel.onAccessLostButtonClick()
            }
        }
    }

    private fun getCurrentRecoveryType(): PasswordRecoveryType {
        val selectedTabPosition = binding.processTypeTl.selectedTabPosition
        val tab = binding.processTypeTl.getTabAt(selectedTabPosition)
        // With no selected tab, the position is -1 and getTabAt returns null. In that case, or if
        // the tag is missing, the type defaults to PHONE.
        return tab?.tag as? PasswordRecoveryType ?: PasswordRecoveryType.PHONE
    }

    private fun initialiseFooterWidget() {
        // The footer delegate uses the view model as its delegate and the modal role. It is kept
        // in a field so it lives as long as the fragment.
        footerViewDelegate = footerViewDelegateFactory.createFooterViewDelegate(
            viewLifecycleOwner = viewLifecycleOwner,
            vmDelegate = viewModel,
            footerWidget = binding.footerWidget,
            router = router,
            intentHandler = intentHandler,
            context = requireContext(),
            role = ScreenRole.Modal()
        )
    }

    /**
     * Only an invalid captcha is handled here, by showing its message under the captcha input.
     * Every other event goes to the base handling.
     */
    override fun handlePasswordRecoveryEvent(passwordRecoveryUIEvent: PasswordRecoveryUIEvent) {
        when (passwordRecoveryUIEvent) {
            is PasswordRecoveryUIEvent.InvalidCaptcha -> {
                binding.captchaWidget.updateCaptchaInputError(
                    errorText = passwordRecoveryUIEvent.errorMessage
                )
            }

            else -> {
                super.handlePasswordRecoveryEvent(passwordRecoveryUIEvent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests the keyboard for the flipper 300 ms after every resume.
        binding.processTypeVf.showKeyboard(delayMillis = 300L)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held. Any later binding access will
        // throw.
        _binding = null
    }

    companion object {
        /**
         * Creates the fragment with a payload carrying the mandatory-change flag and the
         * PASSWORD_RECOVERY screen kind.
         */
        fun instantiate(isTriggeredByMandatoryChange: Boolean) =
            PasswordRecoveryCreateProcessFragmentV2().addPayload(
                payload = PasswordRecoveryPayloadV2(
                    isTriggeredByMandatoryChange = isTriggeredByMandatoryChange,
                    screenKind = ScreenKind.PASSWORD_RECOVERY,
                ),
            )
    }
}
