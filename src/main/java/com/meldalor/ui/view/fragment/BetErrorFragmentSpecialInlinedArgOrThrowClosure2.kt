/*
 * Reads a serialized Resource of coupon items from a fragment's arguments under a given key, hands
 * it to an optional callback, and returns it. Each invoke reads the arguments again.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO

import java.io.Serializable

import kotlin.UninitializedPropertyAccessException

class BetErrorFragmentSpecialInlinedArgOrThrowClosure2(
        private val fragment: Fragment,
        private val argumentName: String,
        private val block: ((Resource<ArrayList<CouponItemVO>>) -> Unit)?
) : () -> Resource<ArrayList<CouponItemVO>> {
    // Reads the Resource argument, passes it to the block and fails if it is absent.
    override fun invoke(): Resource<ArrayList<CouponItemVO>> {
        // The safe cast gives null both when arguments are absent and when the value is not a
        // Resource; its type argument is not checked at runtime.
        val value = fragment.arguments?.getSerializable(argumentName) as? Resource<ArrayList<CouponItemVO>>
        return value?.also {
            // The callback runs only when a value was found, before that value is returned.
            this.block?.invoke(it)
        } ?: throw UninitializedPropertyAccessException(Int::class.java.canonicalName + " missing")
    }
}
