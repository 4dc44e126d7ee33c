package com.meldalor.ui.view.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

import com.meldalor.data.resource.Resource

import java.io.Serializable

import kotlin.UninitializedPropertyAccessException

/**
 * Wraps a fragment-argument lookup as a lazy-style supplier; each call reads the arguments again
 * and does not cache the result.
 */
class BetErrorFragmentSpecialInlinedArgOrThrowClosure2(
        private val fragment: Fragment,
        private val argumentName: String,
        private val block: ((Resource) -> Unit)?
) : () -> Resource {
    // Reads the Resource argument, passes it to the block and fails if it is absent.
    override fun invoke(): Resource {
        // A missing bundle, a missing key, or a value that is not a Resource all yield null here
        // and so end in the throw.
        val value = fragment.arguments?.getSerializable(argumentName) as? Resource
        return value?.also {
            this.block?.invoke(it)
        } ?: throw UninitializedPropertyAccessException(Int::class.java.canonicalName + " missing")
    }
}
