/*
 * Reads a Parcelable argument by key from the fragment's arguments bundle, hands it to the
 * optional block and returns it.
 */
package com.meldalor.payments.ui.view.child

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.payments.ui.data.WithdrawalPayload

class WithdrawalFragmentSpecialInlinedArgOrThrowClosure(private val fragment: Fragment, private val argumentName: String, private val block: ((Parcelable) -> Unit)?) :
  Function0<Parcelable> {

  /**
   * If the bundle or the entry is absent, the call throws UninitializedPropertyAccessException
   * instead of returning null, and the block runs only when a value was found.
   */
  override fun invoke() = fragment.arguments
    ?.getParcelable<Parcelable>(argumentName)
    ?.also { block?.invoke(it) }
    ?: throw UninitializedPropertyAccessException(
      "${WithdrawalPayload::class.java.canonicalName} missing"
    )


}
