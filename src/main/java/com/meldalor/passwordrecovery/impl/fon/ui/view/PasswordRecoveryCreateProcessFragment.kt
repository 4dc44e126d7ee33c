/*
 * Runs the password recovery start screen, where the user picks phone or email recovery, fills
 * that field and a captcha, and sends a code request. createUi inflates the layout and initViews
 * assigns every view, builds the footer delegate and builds the tabs from the view model's
 * available recovery types. createBindings ties the phone, email and captcha widgets to view model
 * fields, and setupUi wires the type observer, phone mask and send button. createBindings and
 * setupUi read the lateinit views that initViews assigns, so they depend on createUi having run
 * first.
 */
package com.meldalor.passwordrecovery.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.solrerix.core.common.ext.phoneNumberIsValid
import com.solrerix.ui.core.common.ext.executeWithTriggering
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.core.impl.fon.ui.input.edittextmasks.applyMask
import com.meldalor.core.uikit.widgets.footer.FooterWidget
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryViewState
import com.meldalor.passwordrecovery.commons.ui.view.data.RecoveryType
import com.meldalor.passwordrecovery.impl.fon.R
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.IPasswordRecoveryCreateProcessViewModel
import com.meldalor.process.commons.fon.ui.bindings.captcha.frontend.CaptchaBinding
import com.meldalor.process.commons.fon.ui.widget.CaptchaWidget
import com.meldalor.process.commons.ui.binding.base.frontend.IViewBinding
import com.meldalor.process.commons.ui.binding.text.frontend.TextViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import javax.inject.Inject

class PasswordRecoveryCreateProcessFragment :
    BasePasswordRecoveryPageFragment<IPasswordRecoveryCreateProcessViewModel, PasswordRecoveryViewState.CreateProcessViewState>() {

    companion object{
        fun instantiate() = PasswordRecoveryCreateProcessFragment()
    }

    @Inject
    lateinit var analyticsController: IAnalyticsController

    override val tagIsUsedForAnalytics: Boolean = true

    private lateinit var footerWidget: FooterWidget
    private lateinit var footerViewDelegate: IFooterViewDelegate

    private lateinit var tabLayout: TabLayout
    private lateinit var tabListener: TabLayout.OnTabSelectedListener
    private lateinit var phoneEt: EditText
    private lateinit var phoneIl: TextInputLayout
    private lateinit var emailEt: EditText
    private lateinit var emailIl: TextInputLayout

    private lateinit var captchaWidget: CaptchaWidget
    private lateinit var sendCodeBtn: MaterialButton

    /**
     * Lets the recovery type observer find the tab for a type; a type that was never added as a
     * tab yields null here.
     */
    private val tabsMap = HashMap<RecoveryType, TabLayout.Tab>()

    /**
     * Hands the page state straight to the view model rather than applying it to views.
     */
    override fun updateState(state: PasswordRecoveryViewState.CreateProcessViewState) {
        viewModel.updateState(state)
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_password_recovery_create_process, container, false)
        initViews(view)
        return view
    }

    override fun createBindings(): List<IViewBinding> {
        val phoneBinding = TextViewBinding(
                field = phoneEt,
                backend = viewModel.phoneField,
                textInputLayout = phoneIl
        )

        val emailBinding = TextViewBinding(
                field = emailEt,
                backend = viewModel.emailField,
                textInputLayout = emailIl
        )

        val captchaBinding = CaptchaBinding(
                field = captchaWidget,
                backend = viewModel.captchaField
        )
        // The captcha reports whether it was changed: true sends the update event and false sends
        // the repeat event.
        captchaBinding.onCaptchaRequestedListener = { wasChanged ->
            analyticsController.sendClickStreamEvent(
                    if (wasChanged) "restore_captcha_update" else "restore_repeat_captcha"
            )
        }

        return listOf(
                phoneBinding,
                emailBinding,
                captchaBinding
        )
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        // Keeps the tab strip and keyboard focus in step with the view model's recovery type, so a
        // type set by the view model also shows in the UI.
        viewModel.recoveryType.observe(viewLifecycleOwner) { type ->
            tabLayout.executeWithTriggering(tabListener) {
                // Runs with tabListener through executeWithTriggering, because selecting a tab
                // would otherwise report the type back through notifyOnTabSelected.
                selectTab(tabsMap[type])
            }
            // The else branch covers a null value from the observable.
            when (type) {
                RecoveryType.PHONE ->  phoneEt.requestFocus()
                RecoveryType.EMAIL -> emailEt.requestFocus()
                else -> {}
            }
        }

        // On each masked input change, the view model learns whether the current number passes
        // phoneNumberIsValid, which feeds form validity.
        phoneEt.applyMask { number -> viewModel.setPhoneNumberValid(number.phoneNumberIsValid()) }

        sendCodeBtn.setOnClickListener {
            // The type parameter is the enum name lowercased with Locale.ROOT, so PHONE becomes
            // phone on every device locale.
            analyticsController.sendClickStreamEvent("restore_data_click",
                    mapOf(
                            "type" to viewModel.recoveryType.value?.name?.lowercase(Locale.ROOT)) as Map<String, Any>)
            viewModel.submit()
        }

    }

    /**
     * The send button stays disabled while the base class reports the form as invalid.
     */
    override fun onIsFormValidChanged(isValidForm: Boolean) {
        sendCodeBtn.isEnabled = isValidForm
    }

    private fun initViews(view: View) {
        tabLayout = view.findViewById(R.id.tab_layout)

        phoneEt = view.findViewById(R.id.phone_et)
        phoneIl = view.findViewById(R.id.phone_il)
        emailEt = view.findViewById(R.id.email_et)
        emailIl = view.findViewById(R.id.email_il)

        captchaWidget = view.findViewById(R.id.captcha_widget)
        sendCodeBtn = view.findViewById(R.id.send_code_btn)

        footerWidget = view.findViewById(R.id.footer_widget)
        // The footer shares this fragment's view model, router and lifecycle owner, so it must be
        // built after onCreateView has a view lifecycle.
        footerViewDelegate = FooterViewDelegate(
                vmDelegate = viewModel,
                footerWidget = footerWidget,
                router = router,
                rxScopeProvider = rxScopeProvider,
                intentHandler = intentHandler,
                context = requireContext(),
                role = role,
                lifecycleOwner = viewLifecycleOwner
        )

        // Runs last because it needs tabLayout already assigned.
        initTabLayout()
    }

    private fun initTabLayout() {
        // Each tab carries its type as the tag, which notifyOnTabSelected casts back to a
        // RecoveryType.
        viewModel.availableRecoveryTypes.forEach { type ->
            val tab = tabLayout.newTab()
                    .setText(getTabTitleIdByRecoveryType(type))
                    .setTag(type)
            tabLayout.addTab(tab)
            tabsMap[type] = tab
        }

        // Only a new selection matters; unselect and reselect need no action.
        tabListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                notifyOnTabSelected(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        }
        // The listener is added after the tabs, so TabLayout's automatic selection of the first
        // added tab is not reported through it.
        tabLayout.addOnTabSelectedListener(tabListener)
        // The strip shows only when there is a real choice, for example two tabs for PHONE and
        // EMAIL. A single available type hides it.
        when(tabLayout.tabCount > 1) {
            true -> if (!tabLayout.isVisible) tabLayout.visibility = View.VISIBLE
            else -> if (!tabLayout.isGone) tabLayout.visibility = View.GONE
        }
        // Reports the automatically selected first tab by hand, so the view model starts with a
        // type. This requires at least one available recovery type; otherwise getTabAt returns
        // null.
        notifyOnTabSelected(tabLayout.getTabAt(tabLayout.selectedTabPosition)!!)
    }

    private fun notifyOnTabSelected(tab: TabLayout.Tab) {
        val type = tab.tag as RecoveryType
        viewModel.onRecoveryTypeSelected(type)
    }

    /**
     * The when covers both enum values without an else, so a new RecoveryType will not compile
     * until it gets a title here.
     */
    private fun getTabTitleIdByRecoveryType(type: RecoveryType): Int {
        return when (type) {
            RecoveryType.PHONE -> R.string.method_phone_number
            RecoveryType.EMAIL -> R.string.method_email
        }
    }
}
