package com.meldalor.core.ui.dialog.content.creator

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.widget.SupportContactsWidget
import com.meldalor.core.vo.StringVO

/**
 * The error message above the support email and phone rows; a tap on a row opens the mail app or
 * the dialer with that contact filled in.
 */
open class SimpleErrorWithContactsContentCreator(
    context: Context,
    message: StringVO?,
    config: DialogContentConfig
) : CustomViewContentCreator(
    message,
    SupportContactsWidget(
        context,
        onEmailClicked = { email ->
            context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_EMAIL, arrayOf(email)))
        },
        onPhoneClicked = { phone -> context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))) }
    ),
    config
)
