/*
 * Maps each AuthType to the UI pieces the sign-in screen shows for it: an identifier input widget
 * and a tab title string. Both mappings are when expressions with no else branch, so adding an
 * AuthType constant breaks compilation until both are extended.
 */
package com.meldalor.signin.impl.fon.ui.utils

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.annotation.StringRes
import com.meldalor.signin.api.domain.AuthType
import com.meldalor.signin.impl.fon.R
import com.meldalor.signin.impl.fon.ui.view.signin.widget.AccountIdInputWidget
import com.meldalor.signin.impl.fon.ui.view.signin.widget.EmailIdInputWidget
import com.meldalor.signin.impl.fon.ui.view.signin.widget.IdInputWidget
import com.meldalor.signin.impl.fon.ui.view.signin.widget.PhoneIdInputWidget

/**
 * Sign-in screen common methods.
 */
object SignInUtils {

    /**
     * Creates [IdInputWidget] depends on [AuthType] passed.
     *
     * @param type authorization type.
     * @param context context.
     */
    fun mapAuthTypeToInputWidget(type: AuthType, context: Context): IdInputWidget {
        // Every widget is built on this wrapper, so all three input types get the same medium
        // text-input-layout style.
        val themedContext: Context =
                ContextThemeWrapper(context, R.style.Widget_Betting_CustomTextInputLayout_Medium)
        return when (type) {
            AuthType.PHONE -> PhoneIdInputWidget(themedContext)
            AuthType.ACCOUNT -> AccountIdInputWidget(themedContext)
            AuthType.EMAIL -> EmailIdInputWidget(themedContext)
        }.apply {
            // The widget's tag holds the AuthType that produced it, so callers can recover the
            // type from the widget instance.
            tag = type
        }
    }

    /**
     * Returns [AuthType] title string res id.
     *
     * @param type authorization type.
     */
    @StringRes
    fun getTabTitleIdByAuthType(type: AuthType): Int {
        // For example, EMAIL maps to R.string.method_email.
        return when (type) {
            AuthType.PHONE -> R.string.method_phone_number
            AuthType.ACCOUNT -> R.string.method_account_number
            AuthType.EMAIL -> R.string.method_email
        }
    }
}
