/*
 * Validity check over three photo byte arrays that returns true for any input, including empty
 * arrays.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Function3

internal object SignUpRemoteOneViewModelClosure59x3 : Function3<ByteArray, ByteArray, ByteArray, Boolean> {
    override fun apply(t1: ByteArray, t2: ByteArray, t3: ByteArray): Boolean {
        // The photos themselves are not checked
        return true
    }
}
