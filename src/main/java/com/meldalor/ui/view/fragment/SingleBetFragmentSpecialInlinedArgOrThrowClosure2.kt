/*
 * Reads the Event stored under argumentName in the fragment's arguments, passes it to the optional
 * block and returns it. Missing arguments or a value that is not an Event throw
 * UninitializedPropertyAccessException.
 */
package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment
import com.meldalor.sdk.line.model.Event

class SingleBetFragmentSpecialInlinedArgOrThrowClosure2(
		private val fragment: Fragment,
		private val argumentName: String,
		private val block: ((Event) -> Unit)?
): () -> Event {

	override fun invoke(): Event {
		val arg: Event

		with(fragment.arguments) {
			arg = this?.getSerializable(argumentName) as? Event
					?: throw UninitializedPropertyAccessException("${Int::class.java.canonicalName} missing")
		}

		block?.invoke(arg)

		return arg
	}

}
