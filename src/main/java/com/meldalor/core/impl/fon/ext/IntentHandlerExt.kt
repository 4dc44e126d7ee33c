/*
 * Handles incoming intents and URL strings, and returns each outcome as a Completable that does
 * nothing until it is subscribed. Email and phone URLs become system email or dialer intents,
 * started on the main thread. Every other URL, and every intent, goes through the handler's
 * handleUri or handleIntent. The private handleResult then turns the UriHandleResult into either
 * plain completion or a UI action, such as a router dialog or a deposit message.
 */
package com.meldalor.core.impl.fon.ext

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.R
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.domain.data.ScreenAnchor
import com.meldalor.navigation.api.domain.data.UriHandleResult
import com.meldalor.navigation.api.screen.config.ScreenChainConfig

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The handler passes itself to handleResult, so the payment branches can read its
 * useBettingTermsV2 flag and call sendSuccessfulDepositMessage.
 */
fun IIntentHandler.handleIntentWithDefaultHandler(
    router: IRouter,
    intent: Intent?,
    isInitialIntent: Boolean
): Completable = handleIntent(intent, isInitialIntent)
    .handleResult(router, this)

fun IIntentHandler.handleUriWithDefaultHandler(
    context: Context?,
    router: IRouter,
    url: String,
    anchorId: String? = null,
    chainConfig: ScreenChainConfig? = null,
    initialScreenAnchor: ScreenAnchor? = null
): Completable = when {
    // The prefix checks run before any parsing, so email and phone URLs never reach handleUri.
    url.startsWith("mailto") -> Completable.fromAction {
        val emailIntent = Intent(Intent.ACTION_SENDTO)

        // The data is only the bare scheme, so the intent resolves to email apps. The address
        // travels in the extra instead.
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(url.substringAfter("mailto:")))

        // With a null context, the Completable still completes, but nothing is started.
        context?.startActivity(emailIntent)
    }.subscribeOn(AndroidSchedulers.mainThread())
    url.startsWith("tel") -> Completable.fromAction {
        val callIntent = Intent(Intent.ACTION_DIAL)

        // The whole URL becomes the data. For example, "tel:123" opens the dialer with that number
        // without placing a call.
        callIntent.data = Uri.parse(url)

        context?.startActivity(callIntent)
    }.subscribeOn(AndroidSchedulers.mainThread())
    else -> {
        val uri = Uri.parse(url)
        handleUri(uri, anchorId, chainConfig, initialScreenAnchor)
            .handleResult(router, this)
    }
}

private fun Single<UriHandleResult>.handleResult(
    router: IRouter,
    intentHandler: IIntentHandler
): Completable = observeOn(AndroidSchedulers.mainThread()).flatMapCompletable {
    // Results not listed here fall to the else branch and complete without any UI.
    when (it) {
        UriHandleResult.Ok,
        UriHandleResult.Ignored -> Completable.complete()
        // Shows a dialog with a title and a dismiss button.
        UriHandleResult.ScreenUnavailable.SignOutRequired -> Completable.fromAction {
            val dialogText = IStringVO.Resource(R.string.url_not_accessible_to_authorized_user)
            val dialogConfig = DialogContentConfig.Builder().apply {
                title = IStringVO.Resource(R.string.already_authorized)
                addSimpleDismissButton()
            }.build()
            router.obtainDialog(
                SimpleMessageContentCreator(
                    message = dialogText,
                    config = dialogConfig
                )
            ).show()
        }
        // Completes with no visible effect.
        UriHandleResult.ScreenUnavailable.SignInRequired -> Completable.fromAction {
            // Nothing is shown for this result
        }
        UriHandleResult.PaymentStatus.PaymentSuccess -> Completable.fromAction {
            intentHandler.sendSuccessfulDepositMessage()
        }
        UriHandleResult.PaymentStatus.PaymentFailed -> Completable.fromAction {
            // The handler's flag chooses between the two failure texts. This dialog gets a title
            // but no dismiss button, unlike the other two dialogs.
            val text = if (intentHandler.useBettingTermsV2) {
                IStringVO.Resource(R.string.deposit_fail_2)
            } else {
                IStringVO.Resource(R.string.deposit_fail)
            }
            val dialogConfig = DialogContentConfig.Builder().apply {
                title = IStringVO.Resource(R.string.general_attention)
            }.build()
            router.obtainDialog(
                SimpleMessageContentCreator(
                    message = text,
                    config = dialogConfig
                )
            ).show()
        }
        UriHandleResult.ScreenUnavailable.TargetIdentLevelOverCurrentLevel -> Completable.fromAction {
            val dialogText = IStringVO.Resource(R.string.ident_level_too_low_text)
            val dialogConfig = DialogContentConfig.Builder().apply {
                title = IStringVO.Resource(R.string.ident_level_too_low)
                addSimpleDismissButton()
            }.build()
            router.obtainDialog(
                SimpleMessageContentCreator(
                    message = dialogText,
                    config = dialogConfig
                )
            ).show()
        }
        else -> Completable.complete()
    }
}
