/*
 * Maps each AuthType to the input widget shown for it and to the string resource used as its tab
 * title.
 */
package com.meldalor.signin.ui.utils

import android.content.Context
import android.view.ContextThemeWrapper

import com.meldalor.R
import com.meldalor.signin.domain.AuthType
import com.meldalor.signin.ui.widget.AccountIdInputWidget
import com.meldalor.signin.ui.widget.EmailIdInputWidget
import com.meldalor.signin.ui.widget.IdInputWidget
import com.meldalor.signin.ui.widget.PhoneIdInputWidget

object SignInUtils {

    fun mapAuthTypeToInputWidget(type: AuthType, context: Context): IdInputWidget {

        // Each widget is built with this themed wrapper, so it takes the
        // Widget_Meldalor_CustomTextInputLayout_Medium style.
        val themeContext =
            ContextThemeWrapper(context, R.style.Widget_Meldalor_CustomTextInputLayout_Medium)

        return when (type) {
            AuthType.ACCOUNT -> AccountIdInputWidget(themeContext)
            AuthType.PHONE -> PhoneIdInputWidget(themeContext)
            AuthType.EMAIL -> EmailIdInputWidget(themeContext)
        }.apply {
            // The AuthType becomes the view tag, which is what findViewWithTag(type) in
            // SignInFragmentSetupUiClosure3 matches against.
            tag = type
        }
    }

    fun getTabTitleIdByAuthType(type: AuthType): Int = when (type) {
        AuthType.PHONE -> R.string.method_phone_number
        AuthType.ACCOUNT -> R.string.method_account_number
        AuthType.EMAIL -> R.string.method_email
    }
}
