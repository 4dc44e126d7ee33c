/*
 * Shows a sign-in screen where the user picks phone or email as the auth method, forwarding every
 * click and back press to the view model and rendering what the view model publishes. createUi
 * inflates the layout and binds the widget fields, setupUi attaches the fixed click listeners, and
 * onViewStateRestored subscribes to the view model's LiveData streams. Those streams drive which
 * method rows and dividers are visible, the blocking progress, error dialogs and the issue button.
 * Every view-model call casts viewModel to IAuthMethodsViewModel.
 */
package com.meldalor.signin.impl.fon.ui.view.authmethods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.solrerix.ui.core.common.ext.gone
import com.solrerix.ui.core.common.ext.visible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.signin.impl.fon.ui.common.view.BaseAuthFragment
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.session.api.domain.data.authprocess.AuthMethod
import com.meldalor.core.uikit.widgets.divider.DividerWidget
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.signin.impl.fon.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class AuthMethodsFragment : Hilt_AuthMethodsFragment() {

    companion object {

        fun instantiate() = AuthMethodsFragment()

    }

    override val viewModelClass = AuthMethodsViewModel::class

    /**
     * Hilt injects this when the fragment attaches, so it cannot be read from the constructor.
     */
    @Inject
    lateinit var intentHandler: IIntentHandler

    /**
     * These lateinit fields are assigned only in createUi; reading one before the view is created
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var emailAllowedAuthMethodWidget: AllowedAuthMethodWidget
    private lateinit var authMethodsMiddleDividerWidget: DividerWidget
    private lateinit var phoneAllowedAuthMethodWidget: AllowedAuthMethodWidget
    private lateinit var authMethodsBottomDividerWidget: DividerWidget
    private lateinit var cancelBtn: Button
    private lateinit var emailOrPhoneIssueBtn: Button

    override fun toolbarParams(): ToolbarParams? {
        return ToolbarParams(IStringVO.Resource(R.string.section_sign_in))
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the inflated view is returned rather than added to the
        // container here.
        return inflater.inflate(R.layout.f_allowed_auth_methods, container, false).also { view ->
            emailAllowedAuthMethodWidget = view.findViewById(R.id.f_auth_methods_email_aamw)
            authMethodsMiddleDividerWidget = view.findViewById(R.id.f_auth_methods_middle_dw)
            phoneAllowedAuthMethodWidget = view.findViewById(R.id.f_auth_methods_phone_aamw)
            authMethodsBottomDividerWidget = view.findViewById(R.id.f_auth_methods_bottom_dw)
            cancelBtn = view.findViewById(R.id.f_auth_methods_cancel_b)
            emailOrPhoneIssueBtn = view.findViewById(R.id.f_auth_methods_email_or_phone_issue_b)
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        cancelBtn.setOnClickListener { (viewModel as IAuthMethodsViewModel).onCancelClick() }
        // Each row sends a fixed enum value. A click on a hidden row is not possible, so only
        // methods present in the list can be chosen.
        phoneAllowedAuthMethodWidget.setOnClickListener { (viewModel as IAuthMethodsViewModel).onAuthMethodSelected(AuthMethod.PHONE) }
        emailAllowedAuthMethodWidget.setOnClickListener { (viewModel as IAuthMethodsViewModel).onAuthMethodSelected(AuthMethod.EMAIL) }
    }

    /**
     * Observers use viewLifecycleOwner, so they are removed when the view is destroyed and are not
     * duplicated when it is recreated.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        (viewModel as IAuthMethodsViewModel).methods.observe(viewLifecycleOwner) { items ->
            val allowedPhoneAuthMethodViewObject = items.firstOrNull { it.authMethod == AuthMethod.PHONE }
            // Each method row is paired with one divider: phone with the middle divider, email
            // with the bottom one. If the list holds only EMAIL, the phone row and middle divider
            // are gone while the email row and bottom divider are visible. If a method appears
            // twice, only the first match is shown.
            if (allowedPhoneAuthMethodViewObject != null) {
                phoneAllowedAuthMethodWidget.setViewObject(allowedPhoneAuthMethodViewObject)
                phoneAllowedAuthMethodWidget.visible()
                authMethodsMiddleDividerWidget.visible()
            } else {
                phoneAllowedAuthMethodWidget.gone()
                authMethodsMiddleDividerWidget.gone()
            }

            val allowedEmailAuthMethodViewObject = items.firstOrNull { it.authMethod == AuthMethod.EMAIL }
            if (allowedEmailAuthMethodViewObject != null) {
                emailAllowedAuthMethodWidget.setViewObject(allowedEmailAuthMethodViewObject)
                emailAllowedAuthMethodWidget.visible()
                authMethodsBottomDividerWidget.visible()
            } else {
                emailAllowedAuthMethodWidget.gone()
                authMethodsBottomDividerWidget.gone()
            }
        }
        (viewModel as IAuthMethodsViewModel).isProgressVisible.observe(viewLifecycleOwner) { show ->
            showBlockingProgress(show)
        }
        (viewModel as IAuthMethodsViewModel).error.observe(viewLifecycleOwner) { error ->
            showErrorDialog(error)
        }
        (viewModel as IAuthMethodsViewModel).forgetPasswordUrl.observe(viewLifecycleOwner) { url ->
            emailOrPhoneIssueBtn.visible()
            // The listener is replaced on each emission so a click uses the latest url. Nothing
            // here hides the button again once it is shown.
            emailOrPhoneIssueBtn.setOnClickListener {
                (viewModel as IAuthMethodsViewModel).onForgetPasswordUrlClick(url)
            }
        }

        adjustToolbarNavigation(true)
    }

    override fun handleBackPressed(): Boolean {
        (viewModel as IAuthMethodsViewModel).onBackClick()
        // Returning true marks the back press as consumed, so default back handling does not run
        // and the view model alone decides what happens.
        return true
    }

}
