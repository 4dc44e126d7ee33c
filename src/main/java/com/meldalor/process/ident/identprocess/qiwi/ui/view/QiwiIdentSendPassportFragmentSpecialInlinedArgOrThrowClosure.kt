/*
 * Reads a QiwiIdentSendPassportPayload from the fragment's arguments under argumentName, runs the
 * optional block on it and returns it.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.process.ident.identprocess.qiwi.ui.data.QiwiIdentSendPassportPayload

class QiwiIdentSendPassportFragmentSpecialInlinedArgOrThrowClosure(
    private val fragment: Fragment,
    private val argumentName: String,
    private val block: ((QiwiIdentSendPassportPayload) -> Unit)?,
) : () -> QiwiIdentSendPassportPayload {

    override fun invoke(): QiwiIdentSendPassportPayload {
        // The arguments are read at each call, not at construction, so arguments set on the
        // fragment later are still seen.
        return fragment.arguments?.run {
            (getParcelable<QiwiIdentSendPassportPayload?>(argumentName))?.let {
                // A null block is skipped, and the payload is returned either way.
                block?.invoke(it)
                it
            }
        } ?: throw UninitializedPropertyAccessException("${QiwiIdentSendPassportPayload::class.java.canonicalName} missing")
    }
}
