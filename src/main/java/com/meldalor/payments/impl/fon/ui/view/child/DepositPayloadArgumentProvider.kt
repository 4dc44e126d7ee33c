/*
 * Supplies a DepositPayload read from the fragment's arguments under the given key. When there are
 * no arguments or the key has no parcelable, it throws UninitializedPropertyAccessException naming
 * the payload class.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import androidx.fragment.app.Fragment
import com.meldalor.payments.api.ui.data.DepositPayload
import kotlin.UninitializedPropertyAccessException

class DepositPayloadArgumentProvider(
    private val fragment: Fragment,
    private val argumentName: String,
    private val block: ((DepositPayload) -> Unit)?
) : Function0<DepositPayload> {
    override fun invoke(): DepositPayload =
        (fragment.arguments?.getParcelable<DepositPayload>(argumentName) ?: throw UninitializedPropertyAccessException(
            "${DepositPayload::class.java.canonicalName} missing"
        )).also {
            // Each call reads the bundle again, so the optional block runs on every successful
            // read, before the payload is returned.
            block?.invoke(it)
        }
}
