/*
 * Shows the first password recovery page, where the user picks phone or email, fills the matching
 * field and a captcha, then asks for a code. Tabs are built from the view model's available
 * recovery types. Choosing a tab reports the type to the view model, and the view model's
 * recoveryType in turn selects the tab and focuses the matching field. Field values reach the view
 * model through the bindings. The send button is enabled only while the form is valid, and a click
 * calls submit.
 */
package com.meldalor.process.passwordrecovery.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import com.meldalor.R
import com.meldalor.android.extension.ui.executeWithTriggering
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meldalor.core.impl.fon.ui.input.edittextmasks.applyMask
import com.meldalor.process.core.ui.binding.captcha.frontend.CaptchaBinding
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.binding.text.frontend.TextViewBinding
import com.meldalor.process.core.ui.widget.CaptchaWidget
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryViewState
import com.meldalor.process.passwordrecovery.ui.view.data.RecoveryType
import com.meldalor.process.passwordrecovery.ui.viewmodel.IPasswordRecoveryCreateProcessViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout

class PasswordRecoveryCreateProcessFragment : BasePasswordRecoveryPageFragment<IPasswordRecoveryCreateProcessViewModel, PasswordRecoveryViewState.CreateProcessViewState>() {

    override val tagIsUsedForAnalytics: Boolean = true

    private lateinit var tabLayout: TabLayout
    private lateinit var tabListener: TabLayout.OnTabSelectedListener
    /**
     * Looks up the tab for a recovery type when the view model's recoveryType changes; filled in
     * initTabLayout.
     */
    private val tabsMap = HashMap<RecoveryType, TabLayout.Tab>()

    private lateinit var phoneIl: TextInputLayout
    private lateinit var phoneEt: EditText

    private lateinit var emailIl: TextInputLayout
    private lateinit var emailEt: EditText

    private lateinit var captchaWidget: CaptchaWidget
    private lateinit var sendCodeBtn: MaterialButton

    /**
     * Each emitted state is handed straight back to the view model's updateState.
     */
    override fun updateState(state: PasswordRecoveryViewState.CreateProcessViewState) {
        viewModel.updateState(state)
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View  {
        val view = inflater.inflate(R.layout.f_password_recovery_create_process, container, false)
        initViews(view)
        return view
    }

    private fun initViews(view: View) {
        with(view) {
            tabLayout = findViewById(R.id.tab_layout)
            phoneEt = findViewById(R.id.phone_et)
            phoneIl = findViewById(R.id.phone_il)
            emailEt = findViewById(R.id.email_et)
            emailIl = findViewById(R.id.email_il)
            captchaWidget = findViewById(R.id.captcha_widget)
            sendCodeBtn = findViewById(R.id.send_code_btn)
        }
        initTabLayout()
    }

    private fun initTabLayout() {
        // One tab per available type, in the view model's order, each tagged with its type so
        // notifyOnTabSelected can read it back.
        viewModel.availableRecoveryTypes.forEach { recoveryType ->
            val tab = tabLayout.newTab()
                .setText(getTabTitleIdByRecoveryType(recoveryType))
                .setTag(recoveryType)
            tabLayout.addTab(tab)
            tabsMap[recoveryType] = tab
        }
        tabListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) { }
            override fun onTabUnselected(tab: TabLayout.Tab) { }
            override fun onTabSelected(tab: TabLayout.Tab) {
                notifyOnTabSelected(tab)
            }
        }
        tabLayout.addOnTabSelectedListener(tabListener)
        tabLayout.apply {
            // A single type, for example PHONE only, leaves nothing to choose, so the strip is
            // hidden; two or more types show it.
            if (tabCount > 1) {
                if (!isVisible) isVisible = true
            } else {
                if (!isGone) isGone = true
            }
        }
        // The tabs were added before the listener existed, so the first tab's selection by addTab
        // went unreported; this call sends that starting type to the view model.
        notifyOnTabSelected(tabLayout.getTabAt(tabLayout.selectedTabPosition) as TabLayout.Tab)
    }

    override fun createBindings(): List<IViewBinding> {
        with(viewModel) {
            return listOf(
                TextViewBinding(phoneEt, phoneField, textInputLayout = phoneIl),
                TextViewBinding(emailEt, emailField, textInputLayout = emailIl),
                CaptchaBinding(captchaWidget, captchaField)
            )
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        viewModel.recoveryType.observe(viewLifecycleOwner, Observer { recoveryType ->
            tabLayout.executeWithTriggering(tabListener) {
                selectTab(tabsMap[recoveryType])
            }
            // RecoveryType has just PHONE and EMAIL, as the exhaustive when in
            // getTabTitleIdByRecoveryType shows, so else is reached only by a value outside both,
            // such as null.
            when (recoveryType) {
                RecoveryType.PHONE -> {
                    phoneEt.requestFocus()
                }
                RecoveryType.EMAIL -> {
                    emailEt.requestFocus()
                }
                else -> throw NoWhenBranchMatchedException()
            }
        })
        phoneEt.applyMask()
        sendCodeBtn.setOnClickListener {
            viewModel.submit()
        }
    }

    /**
     * Keeps the send button disabled while the form is reported invalid, so a tap can reach submit
     * only with a valid form.
     */
    override fun onIsFormValidChanged(isValidForm: Boolean) {
        sendCodeBtn.isEnabled = isValidForm
    }

    private fun notifyOnTabSelected(tab: TabLayout.Tab) {
        // Relies on the tag set in initTabLayout; a tab without a RecoveryType tag would fail this
        // cast.
        val recoveryType = tab.tag as RecoveryType
        viewModel.onRecoveryTypeSelected(recoveryType)
    }

    @StringRes
    private fun getTabTitleIdByRecoveryType(recoveryType: RecoveryType) = when (recoveryType) {
        RecoveryType.PHONE -> R.string.method_phone_number
        RecoveryType.EMAIL -> R.string.method_email
    }

    companion object {
        fun instantiate() = PasswordRecoveryCreateProcessFragment()
    }
}
