/*
 * Turns an inflated new-password layout root into a CpFragmentNewPasswordBinding by finding each
 * required child by resource id. Lookups run in a fixed order, and the first absent view aborts
 * the whole bind with a NullPointerException naming that id's resource name, so a partially built
 * binding is never returned. Three of the children are include blocks, and each is wrapped by its
 * own binding's bind call before the next lookup. NewPasswordFragment uses it as the factory for
 * its viewBinding delegate.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ru.zalvovik.mobile.paymentsdk.R

/**
 * Binds [CpFragmentNewPasswordBinding] to the given root view; every child view is required.
 */
internal object NewPasswordBindingFunction : (View) -> CpFragmentNewPasswordBinding {
    override fun invoke(viewRoot: View): CpFragmentNewPasswordBinding {
        val id: Int = R.id.appbar_include
        // findChildViewById searches below the root, so views nested inside containers are still
        // found. Null means no descendant carries this id.
        val viewappbarInclude: View? = ViewBindings.findChildViewById(viewRoot, id)
        if (viewappbarInclude == null) {
            // getResourceName turns the numeric id into its package-qualified name, so the error
            // message is readable.
            val missingId_4: String = viewRoot.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(missingId_4))
        }
        // The app bar include is bound separately and passed in as a nested binding rather than a
        // raw view.
        val binding_appbarInclude: AppBarBinding = AppBarBinding.bind(viewappbarInclude)

        val id_1: Int = R.id.main_button_include
        val viewmainButtonInclude: View? = ViewBindings.findChildViewById(viewRoot, id_1)
        if (viewmainButtonInclude == null) {
            val missingId_5: String = viewRoot.getResources().getResourceName(id_1)
            throw NullPointerException("Missing required view with ID: ".plus(missingId_5))
        }
        val binding_mainButtonInclude: ButtonProgressBinding = ButtonProgressBinding.bind(viewmainButtonInclude)

        val id_0: Int = R.id.password
        val password: TextInputEditText? = ViewBindings.findChildViewById(viewRoot, id_0)
        if (password == null) {
            val missingId: String = viewRoot.getResources().getResourceName(id_0)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val id_2: Int = R.id.password_blocking_container
        val passwordBlockingContainer: FrameLayout? = ViewBindings.findChildViewById(viewRoot, id_2)
        if (passwordBlockingContainer == null) {
            val missingId_0: String = viewRoot.getResources().getResourceName(id_2)
            throw NullPointerException("Missing required view with ID: ".plus(missingId_0))
        }
        val id_3: Int = R.id.password_container
        val passwordContainer: FrameLayout? = ViewBindings.findChildViewById(viewRoot, id_3)
        if (passwordContainer == null) {
            val missingId_1: String = viewRoot.getResources().getResourceName(id_3)
            throw NullPointerException("Missing required view with ID: ".plus(missingId_1))
        }
        val id_4: Int = R.id.password_layout
        val passwordLayout: TextInputLayout? = ViewBindings.findChildViewById(viewRoot, id_4)
        if (passwordLayout == null) {
            val missingId_2: String = viewRoot.getResources().getResourceName(id_4)
            throw NullPointerException("Missing required view with ID: ".plus(missingId_2))
        }
        val id_5: Int = R.id.password_requirements_include
        val viewpasswordRequirementsInclude: View? = ViewBindings.findChildViewById(viewRoot, id_5)
        if (viewpasswordRequirementsInclude == null) {
            val missingId_6: String = viewRoot.getResources().getResourceName(id_5)
            throw NullPointerException("Missing required view with ID: ".plus(missingId_6))
        }
        // This follows the same include pattern as the app bar and button. A missing include fails
        // at its lookup before any of its own children are bound.
        val binding_passwordRequirementsInclude: PasswordRulesBinding =
            PasswordRulesBinding.bind(viewpasswordRequirementsInclude)

        val id_6: Int = R.id.scrollable_content
        val scrollableContent: LinearLayout? = ViewBindings.findChildViewById(viewRoot, id_6)
        if (scrollableContent == null) {
            val missingId_3: String = viewRoot.getResources().getResourceName(id_6)
            throw NullPointerException("Missing required view with ID: ".plus(missingId_3))
        }
        // The root itself is cast to RelativeLayout, so a layout with another root type throws
        // ClassCastException here even after every child was found.
        return CpFragmentNewPasswordBinding(
            viewRoot as RelativeLayout,
            binding_appbarInclude,
            binding_mainButtonInclude,
            password,
            passwordBlockingContainer,
            passwordContainer,
            passwordLayout,
            binding_passwordRequirementsInclude,
            scrollableContent,
        )
    }
}
