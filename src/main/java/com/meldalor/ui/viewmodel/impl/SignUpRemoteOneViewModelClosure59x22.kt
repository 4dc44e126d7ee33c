/*
 * Combines five flags with logical AND, so a single false input, for example (true, true, false,
 * true, true), yields false.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Function5

internal object SignUpRemoteOneViewModelClosure59x22 :
    Function5<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean> {

    override fun apply(t1: Boolean, t2: Boolean, t3: Boolean, t4: Boolean, t5: Boolean): Boolean {
        return t1 && t2 && t3 && t4 && t5
    }

}
