package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Function4

internal object SignUpRemoteOneViewModelClosure59x16 : Function4<Boolean, Boolean, Boolean, Boolean, Boolean> {
    override fun apply(t1: Boolean, t2: Boolean, t3: Boolean, t4: Boolean): Boolean {
        // The result depends only on t1, t2 and t4; t3 does not affect it.
        return t1 || t2 || t4
    }
}
