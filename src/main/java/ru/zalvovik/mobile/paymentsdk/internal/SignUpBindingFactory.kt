/*
 * Builds the sign-up screen binding by hand from an inflated view, looking up each required child
 * by id. Each lookup is checked before use. A missing child goes to missingId, which throws with
 * the resource name, so no binding is returned with a child left out. Included layouts for the app
 * bar, main button and password rules get their own bindings. The other children are cast to their
 * widget types.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.core.ui.customview.ProcessingView

/**
 * As a function object it can be passed wherever a (View) -> CpFragmentSignupBinding factory is
 * expected, as the fragment's viewBinding delegate does.
 */
internal object SignUpBindingFactory : (View) -> CpFragmentSignupBinding {
    override operator fun invoke(view: View): CpFragmentSignupBinding {
        // findChildViewById searches the view's descendants. Since missingId never returns, the
        // view is known to be non-null once this check is passed.
        val appBarView = ViewBindings.findChildViewById<View>(view, R.id.appbar_include)
        if (appBarView == null) {
            missingId(view, R.id.appbar_include)
        }
        val appBarBinding = AppBarBinding.bind(appBarView!!)
        val credentialContainerView = ViewBindings.findChildViewById<View>(view, R.id.credential_container)
        if (credentialContainerView == null) {
            missingId(view, R.id.credential_container)
        }
        // The cast is unchecked against the layout. A child with this id but another type throws
        // ClassCastException instead of the named missing-view error.
        val credentialContainer: LinearLayout = credentialContainerView as LinearLayout
        val emailView = ViewBindings.findChildViewById<View>(view, R.id.email)
        if (emailView == null) {
            missingId(view, R.id.email)
        }
        val email: TextInputEditText = emailView as TextInputEditText
        val emailLayoutView = ViewBindings.findChildViewById<View>(view, R.id.email_layout)
        if (emailLayoutView == null) {
            missingId(view, R.id.email_layout)
        }
        val emailLayout: TextInputLayout = emailLayoutView as TextInputLayout
        val mainButtonView = ViewBindings.findChildViewById<View>(view, R.id.main_button_include)
        if (mainButtonView == null) {
            missingId(view, R.id.main_button_include)
        }
        val buttonBinding = ButtonBinding.bind(mainButtonView!!)
        val passwordView = ViewBindings.findChildViewById<View>(view, R.id.password)
        if (passwordView == null) {
            missingId(view, R.id.password)
        }
        val password: TextInputEditText = passwordView as TextInputEditText
        val passwordLayoutView = ViewBindings.findChildViewById<View>(view, R.id.password_layout)
        if (passwordLayoutView == null) {
            missingId(view, R.id.password_layout)
        }
        val passwordLayout: TextInputLayout = passwordLayoutView as TextInputLayout
        val passwordRequirementsView = ViewBindings.findChildViewById<View>(view, R.id.password_requirements_include)
        if (passwordRequirementsView == null) {
            missingId(view, R.id.password_requirements_include)
        }
        // The included password requirements layout is wrapped in its own binding, just as the app
        // bar and main button includes are.
        val passwordRulesBinding = PasswordRulesBinding.bind(passwordRequirementsView!!)
        val phoneNumberView = ViewBindings.findChildViewById<View>(view, R.id.phone_number)
        if (phoneNumberView == null) {
            missingId(view, R.id.phone_number)
        }
        val phoneNumber: TextInputEditText = phoneNumberView as TextInputEditText
        val phoneNumberLayoutView = ViewBindings.findChildViewById<View>(view, R.id.phone_number_layout)
        if (phoneNumberLayoutView == null) {
            missingId(view, R.id.phone_number_layout)
        }
        val phoneNumberLayout: TextInputLayout = phoneNumberLayoutView as TextInputLayout
        val processingChildView = ViewBindings.findChildViewById<View>(view, R.id.processingView)
        if (processingChildView == null) {
            missingId(view, R.id.processingView)
        }
        val processingView: ProcessingView = processingChildView as ProcessingView
        val scrollableContentView = ViewBindings.findChildViewById<View>(view, R.id.scrollable_content)
        if (scrollableContentView == null) {
            missingId(view, R.id.scrollable_content)
        }
        val scrollableContent: LinearLayout = scrollableContentView as LinearLayout
        // This view is cast only when the binding is built below, so a wrong type surfaces there,
        // after every lookup has succeeded.
        val signUpInfoView = ViewBindings.findChildViewById<View>(view, R.id.sign_up_info)
        if (signUpInfoView == null) {
            missingId(view, R.id.sign_up_info)
        }
        // The root view itself must be a RelativeLayout. The arguments are positional, so their
        // order must match the CpFragmentSignupBinding constructor.
        return CpFragmentSignupBinding(
            view as RelativeLayout, appBarBinding, credentialContainer, email, emailLayout,
            buttonBinding, password, passwordLayout, passwordRulesBinding, phoneNumber, phoneNumberLayout,
            processingView, scrollableContent, signUpInfoView as MaterialTextView
        )
    }

    /**
     * The Nothing return type lets callers treat the looked-up view as non-null after the null
     * check. getResourceName gives the full package:type/entry name for the message, and it throws
     * if the id is unknown to the resources.
     */
    private fun missingId(view: View, id: Int): Nothing {
        val name: String = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + name)
    }
}
