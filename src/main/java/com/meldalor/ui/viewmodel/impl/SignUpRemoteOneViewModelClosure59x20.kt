/*
 * Returns true when at least one address field (town, zip, street, building or apartment) is
 * non-empty; five empty strings give false.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Function5

internal object SignUpRemoteOneViewModelClosure59x20 : Function5<String, String, String, String, String, Boolean> {

    override fun apply(town: String, zip: String, street: String, building: String, apt: String): Boolean {
        return town.isNotEmpty() || zip.isNotEmpty() || street.isNotEmpty() || building.isNotEmpty() || apt.isNotEmpty()
    }

}
