/*
 * Reads a required serializable LineType argument under the given key, passes it to the optional
 * callback, then returns it.
 */
package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment
import com.meldalor.sdk.line.model.LineType

class LineDisciplinesPagerFragmentSpecialInlinedArgOrThrowClosure(
        private val fragment: Fragment,
        private val argumentName: String,
        private val block: ((LineType) -> Unit)?
): Function0<LineType> {
    override operator fun invoke(): LineType = (fragment.arguments?.getSerializable(argumentName) ?: null).let {
        val result = if (it !is LineType) null else it
        // A missing bundle, a missing key or a value of another type all throw here, before the
        // callback runs.
        if (result == null) throw UninitializedPropertyAccessException("${Int::class.java.canonicalName} missing")
        block?.invoke(result)
        result
    }
}
