/*
 * Reads the fragment's "payload" argument and throws if the arguments or the entry are missing.
 */
package com.meldalor.signin.impl.fon.ui.view.signin

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.signin.api.ui.data.SignInPayload
import kotlin.UninitializedPropertyAccessException

internal class PayloadLambda(private val fragment: Fragment) : () -> Parcelable {
  /**
   * The error names SignInPayload, but any Parcelable stored under the key is returned.
   */
  override fun invoke(): Parcelable = fragment.arguments?.getParcelable<Parcelable>(
      "payload"
  ) ?: throw UninitializedPropertyAccessException(
      "${SignInPayload::class.java.canonicalName} missing"
  )
}
