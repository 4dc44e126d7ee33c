/*
 * Reads the named fragment argument as an Event and returns it, throwing
 * UninitializedPropertyAccessException when arguments are missing, the key is absent, or the value
 * is not an Event.
 */
package com.meldalor.ui.view.fragment

import androidx.fragment.app.Fragment
import com.meldalor.sdk.line.model.Event
import kotlin.UninitializedPropertyAccessException

class EventFragmentSpecialInlinedArgOrThrowClosure2(
        private val fragment: Fragment,
        private val argumentName: String,
        private val block: ((Event) -> Unit)?,
) : () -> Event {
    override fun invoke(): Event {
        // The optional block sees the Event before it is returned and is skipped on the throwing
        // path.
        return (fragment.arguments?.getSerializable(argumentName)
                        as? Event
                )
                ?.apply { block?.invoke(this) }
                ?: throw UninitializedPropertyAccessException("${Int::class.java.canonicalName} missing")
    }
}
