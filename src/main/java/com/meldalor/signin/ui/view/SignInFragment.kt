/*
 * Builds a sign-in screen with one tab and one input widget for each auth type the view model
 * offers, plus a password field and buttons for sign-in, sign-up and password recovery. createUi
 * fills the lateinit view fields and builds the tabs, and setupUi relies on those fields, so
 * createUi must run first. User input goes to the view model: the selected tab, whether the
 * password is non-blank, and sign-in requests. The fragment reacts to the view model's LiveData by
 * enabling the sign-in button, showing or dismissing a code dialog, and handling each sign-in
 * Resource state with progress, navigation or error dialogs. The tabs and flipper children, both
 * tagged by auth type, tie tab selection, the input widgets and login lookup together.
 */
package com.meldalor.signin.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ViewFlipper
import androidx.lifecycle.Observer
import com.welmedor.inappnotification.InAppNotification
import com.meldalor.R
import com.solrerix.ui.core.common.ext.goneIfNeeded
import com.solrerix.ui.core.common.ext.visibleIfNeeded
import com.meldalor.core.domain.event.SignOutEvent
import com.meldalor.core.ui.dialog.DialogAttributes
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleErrorWithContactsContentCreator
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.vo.StringVO
import com.meldalor.core.impl.fon.ui.widget.StyledInAppNotificationWidget
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.SessionInfoVO
import com.meldalor.process.core.ui.data.CodeConfirmState
import com.meldalor.process.passwordrecovery.ui.data.PasswordRecoveryPayload
import com.meldalor.process.signup.ui.data.SignUpPayload
import com.meldalor.signin.domain.AuthType
import com.meldalor.signin.ui.data.SignInPayload
import com.meldalor.signin.ui.dialog.DigitalCodeCreator
import com.meldalor.signin.ui.utils.SignInUtils
import com.meldalor.signin.ui.viewmodel.ISignInViewModel
import com.meldalor.signin.ui.widget.IdInputWidget
import com.meldalor.utils.KeyboardHelper
import com.meldalor.utils.SimpleTextWatcher
import com.google.android.material.tabs.TabLayout

class SignInFragment : BaseFragment<ISignInViewModel>() {

    companion object {

        /**
         * Puts the payload under the "payload" key of the arguments Bundle, so it travels with the
         * fragment when the system recreates it.
         */
        fun instantiate(payload: SignInPayload): SignInFragment =
            SignInFragment().apply {
                arguments = Bundle().also { bundle ->
                    bundle.putParcelable("payload", payload)
                }
            }
    }


    /**
     * Lazy, so the payload is resolved on first access and the same instance is reused afterwards.
     */
    val payload: SignInPayload by lazy(SignInFragmentSpecialInlinedGetPayloadClosure(this))

    /**
     * Holds the code dialog opened by handleAuthCodeVisible so that its callbacks, or a later
     * false visibility, can dismiss it; it stays null until the first dialog is shown.
     */
    internal var digitalCodeDialog: IDialog? = null

    override fun toolbarParams(): ToolbarParams =
            ToolbarParams(
                getString(R.string.section_sign_in)
            )

    internal lateinit var flipper: ViewFlipper
    internal lateinit var tabLayout: TabLayout
    internal lateinit var tabListener: TabLayout.OnTabSelectedListener
    internal lateinit var passwordEt: EditText
    private lateinit var signUpBtn: Button
    internal lateinit var signInBtn: Button
    private lateinit var restorePasswordBtn: Button

    /**
     * Filled in initTabLayout with one entry per auth type; if availableAuthTypes held a
     * duplicate, the later tab would replace the earlier one here while both tabs stayed in the
     * layout.
     */
    internal val tabsMap = hashMapOf<AuthType, TabLayout.Tab>()


    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the view and does not add it to the
        // container itself.
        val v = inflater.inflate(R.layout.f_sign_in, container, false)

        flipper = v.findViewById(R.id.view_flipper)
        tabLayout = v.findViewById(R.id.tab_layout)

        passwordEt = v.findViewById(R.id.password_edit_text)
        signUpBtn = v.findViewById(R.id.sign_up)
        signInBtn = v.findViewById(R.id.sign_in)
        restorePasswordBtn = v.findViewById(R.id.restore_password)

        // Must run after the findViewById calls, because it uses tabLayout and flipper.
        initTabLayout()

        return v
    }

    /**
     * For each auth type it adds a tab tagged with that type and a matching input widget to the
     * flipper, in the same order. getLoginText later looks up the widget whose tag equals the auth
     * type.
     */
    private fun initTabLayout() {
        viewModel.availableAuthTypes.forEach { type ->
            val tab = tabLayout
                    .newTab()
                    .setText(SignInUtils.getTabTitleIdByAuthType(type))
                    .setTag(type)
            tabLayout.addTab(tab)
            tabsMap[type] = tab

            val view = SignInUtils.mapAuthTypeToInputWidget(
                type,
                requireContext()
            )
            flipper.addView(view)
            view.watchIsValid(SignInFragmentInitTabLayoutInlinedForEachLambda1(type, this))
        }
        tabListener = object: TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The cast holds for the tabs built above, since each one was given its AuthType
                // as its tag.
                viewModel.onAuthTypeSelected(tab.tag as AuthType)
            }
        }
        tabLayout.addOnTabSelectedListener(tabListener)
        // The tab strip appears only when there is a choice: a single auth type gives tabCount 1
        // and hides it, and so does an empty list.
        if (tabLayout.tabCount > 1) {
            tabLayout.visibleIfNeeded()
        } else {
            tabLayout.goneIfNeeded()
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {

        signUpBtn.setOnClickListener { register() }
        restorePasswordBtn.setOnClickListener { router.openScreen(PasswordRecoveryPayload()) }

        viewModel.authType.observe(viewLifecycleOwner, SignInFragmentSetupUiClosure3(this))

        viewModel.isAuthCodeVisible.observe(
            viewLifecycleOwner,
            SignInFragmentSamAndroidxLifecycleObserverClosure0(::handleAuthCodeVisible)
        )

        // The view model decides whether sign-in is allowed; the fragment only mirrors that state
        // on the button.
        viewModel.isSignInAllowed.observe(viewLifecycleOwner, Observer { isAllowed ->
            signInBtn.isEnabled = isAllowed
        })

        // The view model learns whether the password is blank, not its content; for example "   "
        // is blank and reports false.
        SimpleTextWatcher.watch(passwordEt) { _, after ->
            viewModel.onPasswordNotBlank(!after.isBlank())
        }

        signInBtn.setOnClickListener {
            // If no auth type has been selected yet, the click does nothing. The first attempt
            // passes null as the code; the code dialog below repeats the call with the entered
            // code.
            viewModel.authType.value?.let { type ->
                viewModel.signIn(
                    getLoginText(type),
                    passwordEt.text.toString(),
                    null
                )
            }
        }

        viewModel.signInStatus.observe(viewLifecycleOwner, Observer { res ->
            when (res) {
                is Resource.Loading -> {
                    // The keyboard is hidden before the blocking progress dialog appears.
                    KeyboardHelper.hideKeyboard(activity)
                    router.showBlockingProgressDialog()
                }
                is Resource.Success -> {
                    router.hideBlockingProgressDialog()
                    // The sign-in screen is closed first, and only then is the optional redirect
                    // opened; with no redirect, the screen simply closes.
                    router.back(role)
                    payload.redirectOnSuccess?.let {
                        when (it) {
                            is SignInPayload.RedirectOnSuccess.Payload -> {
                                router.openScreen(it.payload)
                            }
                            is SignInPayload.RedirectOnSuccess.Uri -> {
                                handleUrl(it.uri.toString())
                            }
                        }
                    }
                }
                is Resource.Error -> {
                    router.hideBlockingProgressDialog()
                    showErrorDialog(res)
                }
                is Resource.Failure -> {
                    router.hideBlockingProgressDialog()
                    // Failure shows a generic dialog built from the error data, while Error goes
                    // through showErrorDialog, which picks a message by errorCode.
                    dialogFactory.create(
                        DialogAttributes.fromError(
                            requireContext().getString(R.string.err),
                            res.getErrorData().getUiDescription(requireContext())
                        )
                    ).show()
                }
            }
        })

        // savedInstanceState is null only on first creation, so the sign-out notice is not
        // repeated when the fragment is recreated.
        if (savedInstanceState == null) {
            payload.causedBySignOutEvent?.let { signOutEvent ->
                val (title, content) = when (signOutEvent) {
                    // A normal sign-out produces no title or content, so the check below skips the
                    // notification.
                    SignOutEvent.Normal ->
                        null to null
                    SignOutEvent.SessionExpired ->
                        getString(R.string.notification_logout_due_to_session_expiration_title) to getString(R.string.notification_logout_due_to_session_expiration_content)
                    SignOutEvent.UserInactivity ->
                        getString(R.string.notification_logout_due_to_inactivity_title) to getString(R.string.notification_logout_due_to_inactivity_content)
                }
                if (title != null && content != null) {
                    // The notification is posted 700 ms after setup, anchored to
                    // getInAppNotificationsAnchor, with 7500L passed to InAppNotification.make.
                    view.postDelayed({
                        val notificationWidget = StyledInAppNotificationWidget(requireContext()).apply {
                            setAttributes(
                                StyledInAppNotificationWidget.Attrs.SimpleMessage(
                                    title,
                                    R.drawable.ic_notification,
                                    content
                                )
                            )
                        }
                        InAppNotification.make(getInAppNotificationsAnchor(), notificationWidget, 7500L)
                            .show()
                    }, 700L)
                }
            }
        }

    }

    /**
     * Picks the dialog first by errorCode and then, for codes 5, 7 and 8, by errorValue. Code 14
     * shows the too-many-attempts message under the attention title. Code 26 shows nothing. Any
     * other code takes its message text through a callback on the error.
     */
    private fun showErrorDialog(error: Resource.Error<SessionInfoVO>) {
        when (error.errorCode) {
            // account-related errors are told apart by the error value
            5, 7, 8 -> {
                // The comparison ignores case, so "BLOCKED" also matches. A value that matches
                // neither "Blocked" nor "SelfExclusion", including null, falls through to the
                // invalid login or password dialog.
                val isBlocked = "Blocked".equals(error.errorValue, ignoreCase = true)
                val isSelfExcluded = "SelfExclusion".equals(error.errorValue, ignoreCase = true)
                when {
                    isBlocked -> router.obtainDialog(
                        SimpleErrorWithContactsContentCreator(
                            requireContext(),
                            StringVO.Resource(R.string.err_auth_account_blocked),
                            DialogContentConfig.Builder().apply {
                                setTitle(StringVO.Resource(R.string.err_auth))
                                addSimpleDismissButton()
                            }.build()
                        )
                    ).show()
                    isSelfExcluded -> router.obtainDialog(
                        SimpleErrorWithContactsContentCreator(
                            requireContext(),
                            StringVO.Resource(R.string.err_auth_self_excluded),
                            DialogContentConfig.Builder().apply {
                                setTitle(StringVO.Resource(R.string.err_auth))
                                addSimpleDismissButton()
                            }.build()
                        )
                    ).show()
                    else -> router.obtainDialog(
                        SimpleErrorWithContactsContentCreator(
                            requireContext(),
                            StringVO.Resource(R.string.err_auth_invalid_login_or_password),
                            DialogContentConfig.Builder().apply {
                                setTitle(StringVO.Resource(R.string.err_auth))
                                addSimpleDismissButton()
                            }.build()
                        )
                    ).show()
                }
            }
            14 ->
                router.obtainDialog(
                    SimpleErrorWithContactsContentCreator(
                        requireContext(),
                        StringVO.Resource(R.string.err_auth_too_many_sign_in_attempts),
                        DialogContentConfig.Builder().apply {
                            setTitle(StringVO.Resource(R.string.general_attention))
                            addSimpleDismissButton()
                        }.build()
                    )
                ).show()
            // Nothing is shown for this code, but the progress dialog was already hidden before
            // showErrorDialog was called.
            26 ->
                Unit // ignore it
            else -> {
                router.obtainDialog(
                    SimpleErrorWithContactsContentCreator(
                        requireContext(),
                        StringVO.Callback(SignInFragmentShowErrorDialogClosure9(error)),
                        DialogContentConfig.Builder().apply {
                            setTitle(StringVO.Resource(R.string.general_attention))
                            addSimpleDismissButton()
                        }.build()
                    )
                ).show()
            }
        }
    }

    private fun register() {
        router.openScreen(SignUpPayload())
    }

    /**
     * When the flag is true, it opens a code dialog whose CodeConfirmState carries the notice text
     * and the value 6. Submitting a code dismisses the dialog and repeats signIn with the current
     * login, the password and that code; cancelling only dismisses. When the flag is false, any
     * open dialog is dismissed.
     */
    private fun handleAuthCodeVisible(isVisible: Boolean) {
        if (isVisible) {
            KeyboardHelper.hideKeyboard(requireActivity())
            val dialogCreator = DigitalCodeCreator(
                CodeConfirmState(
                    StringVO.Resource(R.string.sign_in_auth_code_required_notice),
                    null,
                    null,
                    null,
                    6,
                    null,
                    null
                ),
                { digitalCode ->
                    digitalCodeDialog?.dismiss()
                    viewModel.authType.value?.let { type ->
                        viewModel.signIn(
                            getLoginText(type),
                            passwordEt.text.toString(),
                            digitalCode
                        )
                    }
                },
                { digitalCodeDialog?.dismiss() }
            )

            // The dialog cannot be cancelled, so only the two callbacks or a false visibility
            // close it; the reference is kept for those dismiss calls.
            digitalCodeDialog = router.obtainDialog(dialogCreator).apply {
                setCancelable(false)
            }.also(IDialog::show)
        } else {
            digitalCodeDialog?.dismiss()
        }
    }

    /**
     * Looks up the flipper child whose tag equals the auth type and returns its unformatted value.
     * If no child carries that tag, findViewWithTag returns null and the cast throws.
     */
    private fun getLoginText(authType: AuthType): String {
        val widget = flipper.findViewWithTag<View>(authType) as IdInputWidget
        return widget.getUnformattedValue()
    }

}
