package com.meldalor.core.impl.fon.ui.dialogcreator.content.creator

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.ui.widget.SupportContactsWidget

/**
 * The error message above the support email and phone rows; a tap on a row opens the mail app or
 * the dialer with that contact filled in.
 */
open class SimpleErrorWithContactsContentCreator(
    context: Context,
    message: IStringVO?,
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
