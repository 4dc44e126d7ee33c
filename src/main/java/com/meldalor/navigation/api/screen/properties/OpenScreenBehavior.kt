package com.meldalor.navigation.api.screen.properties

/**
 * Open screen behavior
 */
sealed class OpenScreenBehavior {

	/**
	 * The screen opens as a root [com.meldalor.navigation.api.stacks.Backstack]'s screen
	 */
	object Root : OpenScreenBehavior()

	/**
	 * The stack hosts this screen simply goes forward.
	 * If screen is modal it will be hosted by the [com.meldalor.navigation.api.stacks.modalStack]
	 */
	object Forward : OpenScreenBehavior()

	/**
	 * The [Open] command will be executed instead of [Replace]
	 * If screen is modal it will be hosted by the [com.meldalor.navigation.api.stacks.modalStack]
	 */
	object Replace : OpenScreenBehavior()
}
