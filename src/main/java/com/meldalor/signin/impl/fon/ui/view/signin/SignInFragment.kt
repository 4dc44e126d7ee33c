package com.meldalor.signin.impl.fon.ui.view.signin

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ViewFlipper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.getPayload
import com.solrerix.ui.core.common.ext.gone
import com.solrerix.ui.core.common.ext.visible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.passwordrecovery.api.ui.data.PasswordRecoveryPayload
import com.meldalor.signin.api.domain.AuthType
import com.meldalor.signin.api.ui.data.SignInPayload
import com.meldalor.signin.impl.fon.R
import com.meldalor.signin.impl.fon.ui.common.view.BaseAuthFragment
import com.meldalor.signin.impl.fon.ui.common.vo.AssistanceMessage
import com.meldalor.signin.impl.fon.ui.common.vo.RejectionMessage
import com.meldalor.signin.impl.fon.ui.utils.SignInUtils
import com.meldalor.signin.impl.fon.ui.view.signin.widget.IdInputWidget
import com.meldalor.signin.impl.fon.ui.view.signin.widget.IdInputWidgetVO
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * The sign-in form: one tab and one id input per available auth type (phone, e-mail, account
 * number), the password, and the buttons to sign in, sign up and restore the password. The view
 * model starts the auth process; the following steps are shown by SignInMainFragment.
 */
@AndroidEntryPoint
internal class SignInFragment : Hilt_SignInFragment() {

    companion object {
        fun instantiate(payload: SignInPayload): SignInFragment = SignInFragment().addPayload(payload)
    }

    @Inject
    lateinit var intentHandler: IIntentHandler

    @Inject
    lateinit var appFeatures: IAppFeatures

    @Inject
    lateinit var analyticsController: IAnalyticsController

    override val viewModelClass = SignInViewModel::class

    val payload: SignInPayload by getPayload()

    private lateinit var tabLayout: TabLayout
    private lateinit var flipper: ViewFlipper
    private lateinit var passwordEt: EditText
    private lateinit var passwordIl: TextInputLayout
    private lateinit var signInBtn: Button
    private lateinit var signUpBtn: Button
    private lateinit var restorePasswordBtn: Button
    private lateinit var assistanceBtn: Button

    internal val tabsMap = hashMapOf<AuthType, TabLayout.Tab>()
    private val inputWidgets = hashMapOf<AuthType, IdInputWidget>()

    override fun toolbarParams(): ToolbarParams = ToolbarParams(IStringVO.Resource(R.string.section_sign_in))

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_sign_in, container, false).also { view ->
            tabLayout = view.findViewById(R.id.f_sign_in_tab_layout)
            flipper = view.findViewById(R.id.f_sign_in_view_flipper)
            passwordEt = view.findViewById(R.id.f_sign_in_password_et)
            passwordIl = view.findViewById(R.id.f_sign_in_password_il)
            signInBtn = view.findViewById(R.id.f_sign_in_sign_in_b)
            signUpBtn = view.findViewById(R.id.f_sign_in_sign_up_b)
            restorePasswordBtn = view.findViewById(R.id.f_sign_in_restore_password_b)
            assistanceBtn = view.findViewById(R.id.f_sign_in_assistance_b)
            initTabLayout()
        }
    }

    private fun initTabLayout() {
        viewModel.availableAuthTypes.forEach { type ->
            val tab = tabLayout.newTab().setText(SignInUtils.getTabTitleIdByAuthType(type)).setTag(type)
            tabLayout.addTab(tab)
            tabsMap[type] = tab

            val widget = SignInUtils.mapAuthTypeToInputWidget(type, requireContext())
            flipper.addView(widget)
            inputWidgets[type] = widget
            widget.watchIsValid { isValid -> viewModel.onInputValidityChange(isValid, type) }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = viewModel.onAuthTypeSelected(tab.tag as AuthType)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        if (tabLayout.tabCount > 1) tabLayout.visible() else tabLayout.gone()
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        passwordEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = viewModel.onPasswordNotBlank(!s.isNullOrBlank())
        })
        signInBtn.setOnClickListener {
            viewModel.authType.value?.let { type ->
                val password = CharArray(passwordEt.length()).also { passwordEt.text.getChars(0, passwordEt.length(), it, 0) }
                viewModel.onCreateAuthProcessClick(inputWidgets[type]?.unformattedValue.orEmpty(), type, password)
            }
        }
        signUpBtn.setOnClickListener { viewModel.signUp() }
        restorePasswordBtn.setOnClickListener { router.openScreen(PasswordRecoveryPayload()) }
        assistanceBtn.setOnClickListener { viewModel.onShowAssistanceClick() }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        viewModel.authType.observe(viewLifecycleOwner) { type ->
            TabSelectLambda(this, type).invoke(tabLayout)
            inputWidgets[type]?.let { flipper.displayedChild = flipper.indexOfChild(it) }
        }
        viewModel.validationState.observe(viewLifecycleOwner) { errors ->
            inputWidgets.forEach { (type, widget) ->
                val field = when (type) {
                    AuthType.PHONE -> SignInField.PHONE
                    AuthType.EMAIL -> SignInField.EMAIL
                    AuthType.ACCOUNT -> SignInField.ACCOUNT_ID
                }
                widget.setViewObject(IdInputWidgetVO(errors?.firstOrNull { it.field == field }?.error))
            }
            passwordIl.error = errors?.firstOrNull { it.field == SignInField.PASSWORD }?.error?.get(requireContext())
        }
        viewModel.isProgressVisible.observe(viewLifecycleOwner) { show -> showBlockingProgress(show) }
        viewModel.error.observe(viewLifecycleOwner) { error -> error?.let { showErrorDialog(it) } }
        viewModel.rejectionError.observe(viewLifecycleOwner) { rejection -> rejection?.let { showRejectionDialog(it) } }
        viewModel.assistanceMessage.observe(viewLifecycleOwner) { message -> message?.let { showAssistanceDialog(it) } }
        viewModel.openScreenEvent.observe(viewLifecycleOwner) { screenPayload -> router.openScreen(screenPayload) }
    }

    private fun showRejectionDialog(rejection: RejectionMessage) {
        router.obtainDialog(
            SimpleMessageContentCreator(
                message = rejection.message,
                config = DialogContentConfig.Builder().apply {
                    title = rejection.title ?: IStringVO.Resource(R.string.err)
                    addSimpleDismissButton()
                }.build()
            )
        ).show()
    }

    private fun showAssistanceDialog(assistanceMessage: AssistanceMessage) {
        val dialog = Ref.ObjectRef<IDialog?>()
        val text = SpannableStringBuilder(getString(R.string.signin_assistance_message))
        dialog.element = router.obtainDialog(
            SimpleMessageContentCreator(
                message = IStringVO.Callback { context -> MessageTextLambda(text).invoke(context).toString() },
                config = DialogContentConfig.Builder().apply {
                    title = IStringVO.Resource(R.string.signin_assistance_title)
                    if (assistanceMessage.helpCenterUrl != null) {
                        addPrimaryButton(IStringVO.Resource(R.string.signin_assistance_help_center)) {
                            DismissAndOpenHelpLambda(dialog, this@SignInFragment, assistanceMessage).invoke("")
                        }
                    }
                    addSimpleDismissButton()
                }.build()
            )
        ).also { it.show() }
    }
}
