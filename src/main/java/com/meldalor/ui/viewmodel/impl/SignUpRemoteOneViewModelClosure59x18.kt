/*
 * Reports whether any personal field has input: true when a name string or the INN is non-empty,
 * or the birth date differs from 0L.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Function5

internal object SignUpRemoteOneViewModelClosure59x18 : Function5<String, String, String, Long, String, Boolean> {

    override fun apply(name: String, lastName: String, middleName: String, birthDate: Long, inn: String): Boolean {
        return name.isNotEmpty() || lastName.isNotEmpty() || middleName.isNotEmpty() || birthDate != 0L || inn.isNotEmpty()
    }

}
