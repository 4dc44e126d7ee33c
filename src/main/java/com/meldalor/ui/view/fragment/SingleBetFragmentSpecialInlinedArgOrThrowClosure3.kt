/*
 * Reads the From value stored under argumentName in the fragment's arguments and returns it,
 * running the optional block on it first. Missing arguments or a value of any other type throw
 * UninitializedPropertyAccessException.
 */
package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment

class SingleBetFragmentSpecialInlinedArgOrThrowClosure3(
		private val fragment: Fragment,
		private val argumentName: String,
		private val block: ((SingleBetFragment.Companion.From) -> Unit)?
): () -> SingleBetFragment.Companion.From {

	override fun invoke(): SingleBetFragment.Companion.From {
		val arg: SingleBetFragment.Companion.From

		with(fragment.arguments) {
			arg = this?.getSerializable(argumentName) as? SingleBetFragment.Companion.From
					?: throw UninitializedPropertyAccessException(
							"${Int::class.java.canonicalName} missing"
					)
		}

		block?.invoke(arg)

		return arg
	}

}
