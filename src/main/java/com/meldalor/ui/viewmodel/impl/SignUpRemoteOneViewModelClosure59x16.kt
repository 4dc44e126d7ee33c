/*
 * ORs four boolean flags into one, so the result is false only when every input is false.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Function4

internal object SignUpRemoteOneViewModelClosure59x16 : Function4<Boolean, Boolean, Boolean, Boolean, Boolean> {
    override fun apply(t1: Boolean, t2: Boolean, t3: Boolean, t4: Boolean): Boolean {
        return t1 || t2 || t3 || t4
    }
}
