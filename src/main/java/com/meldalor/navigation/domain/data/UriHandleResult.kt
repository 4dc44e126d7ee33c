/*
 * Sealed outcomes of handling a URI: success, ignored, or one of three reasons the target screen
 * cannot be shown.
 */
package com.meldalor.navigation.domain.data

sealed class UriHandleResult {

	object Ok : UriHandleResult()

	object Ignored : UriHandleResult()

	sealed class ScreenUnavailable : UriHandleResult() {

		object TargetIdentLevelOverCurrentLevel : ScreenUnavailable()

		object SignInRequired : ScreenUnavailable()

		object SignOutRequired : ScreenUnavailable()

	}

}
