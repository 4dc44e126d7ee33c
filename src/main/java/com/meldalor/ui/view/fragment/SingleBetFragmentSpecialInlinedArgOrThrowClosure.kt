/*
 * Reads the Quote stored under argumentName in the fragment's arguments, passes it to the optional
 * block and returns it. Missing arguments or a value that is not a Quote throw
 * UninitializedPropertyAccessException.
 */
package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment
import com.meldalor.sdk.line.model.Quote

class SingleBetFragmentSpecialInlinedArgOrThrowClosure(
		private val fragment: Fragment,
		private val argumentName: String,
		private val block: ((Quote) -> Unit)?
): () -> Quote {

	override fun invoke(): Quote {
		val arg: Quote

		with(fragment.arguments) {
			arg = this?.getSerializable(argumentName) as? Quote
					?: throw UninitializedPropertyAccessException("${Int::class.java.canonicalName} missing")
		}

		block?.invoke(arg)

		return arg
	}

}
