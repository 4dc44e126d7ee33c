package com.meldalor.navigation.api.screen.properties

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A role defines the possible behavior of a screen
 */
sealed class ScreenRole : Parcelable {

	/**
	 * A primary screen role allows this screen to be opened inside a stack's Backstack
	 *
	 * @param spec describes behavior of primary role
	 */
	@Parcelize
	class Primary(val spec: Spec = Spec.Main) : ScreenRole() {

		/**
		 * Primary spec
		 */
		sealed class Spec : Parcelable {

			/**
			 * Main screen designed to be hosted by Backstacks and to be opened as first or root stack's screen
			 */
			@Parcelize
			object Main : Spec()

			/**
			 * The screen designed to be displayed at the top of stack's backstack
			 */
			@Parcelize
			object Details : Spec()
		}
	}

	/**
	 * A modal screen role allows this screen to be opened inside a [com.meldalor.navigation.api.stacks.modalStack]
	 *
	 * @param spec describes behavior of modal role
	 */
	@Parcelize
	class Modal(val spec: Spec = Spec.InContainer(0)) : ScreenRole() {

		/**
		 * Modal spec
		 */
		sealed class Spec : Parcelable {

			/**
			 * The modal screen which has container and drawn over the top of the screen hosted by [com.meldalor.navigation.api.stacks.RouterStack]
			 *
			 * @param level a modal level. The modal with a higher modal level is higher in z-axis than others
			 */
			@Parcelize
			data class InContainer(val level: Short) : Spec()

			/**
			 * The modal screen displayed in the [androidx.appcompat.app.AlertDialog]
			 */
			@Parcelize
			object Dialog : Spec()
		}
	}
}
