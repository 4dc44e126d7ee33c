/*
 * Routes a URL string to the right handler. Mailto and tel URLs start the platform's email-compose
 * or dialer activity on the main thread. Any other URL is parsed and passed to the handler's
 * handleUri. That result is moved to the main thread and turned into a Completable: Ok and Ignored
 * complete at once, and two of the screen-unavailable outcomes open a one-button message dialog
 * through the router.
 */
package com.meldalor.navigation.domain.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.meldalor.R
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleMessageContentCreator
import com.meldalor.core.vo.StringVO
import com.meldalor.navigation.android.IRouter
import com.meldalor.navigation.android.screen.config.ScreenChainConfig
import com.meldalor.navigation.domain.IIntentHandler
import com.meldalor.navigation.domain.data.UriHandleResult

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

fun IIntentHandler.handleUriWithDefaultHandler(
	context: Context,
	router: IRouter,
	url: String,
	anchorId: String? = null,
	chainConfig: ScreenChainConfig? = null
): Completable {
	return when {
		url.startsWith("mailto") -> Completable.fromAction {
			val intent = Intent(Intent.ACTION_SENDTO)
			intent.data = Uri.parse("mailto:")
			intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(url.substringAfter("mailto:")))
			context.startActivity(intent)
		}
			.subscribeOn(AndroidSchedulers.mainThread())
		// The whole tel URL becomes the dial intent's data, so the dialer opens with the number
		// filled in but does not place the call.
		url.startsWith("tel") -> Completable.fromAction {
			val intent = Intent(Intent.ACTION_DIAL)
			intent.data = Uri.parse(url)
			context.startActivity(intent)
		}
			.subscribeOn(AndroidSchedulers.mainThread())
		else -> {
			val uri = Uri.parse(url)
			// The observeOn below makes the dialog actions inside flatMapCompletable run on the
			// main thread.
			handleUri(uri, anchorId, chainConfig)
				.observeOn(AndroidSchedulers.mainThread())
				.flatMapCompletable { uriHandleResult ->
					when (uriHandleResult) {
						is UriHandleResult.Ok,
						is UriHandleResult.Ignored -> Completable.complete()
						UriHandleResult.ScreenUnavailable.SignInRequired -> Completable.fromAction {
							// Nothing is done here
						}
						// Both dialogs pass false and a config with a title and a single dismiss
						// button; only the string resources differ.
						UriHandleResult.ScreenUnavailable.SignOutRequired -> Completable.fromAction {
							router.obtainDialog(
								SimpleMessageContentCreator(
									StringVO.Resource(R.string.url_not_accessible_to_authorized_user),
									false,
									DialogContentConfig.Builder()
										.setTitle(StringVO.Resource(R.string.already_authorized))
										.addSimpleDismissButton()
										.build()
								)
							).show()
						}
						UriHandleResult.ScreenUnavailable.TargetIdentLevelOverCurrentLevel -> Completable.fromAction {
							router.obtainDialog(
								SimpleMessageContentCreator(
									StringVO.Resource(R.string.ident_level_too_low_text),
									false,
									DialogContentConfig.Builder()
										.setTitle(StringVO.Resource(R.string.ident_level_too_low))
										.addSimpleDismissButton()
										.build()
								)
							).show()
						}
					}
				}
		}
	}
}
