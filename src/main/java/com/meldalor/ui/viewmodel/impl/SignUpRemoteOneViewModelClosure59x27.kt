/*
 * Builds an AddressInfoData from six address strings.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Function6

internal object SignUpRemoteOneViewModelClosure59x27 : Function6<String, String, String, String, String, String, SignUpRemoteOneViewModel.AddressInfoData> {

    /**
     * The constructor gets a different order from the one received: zip goes first, an empty
     * string second, then town, street, building, entrance and apt.
     */
    override fun apply(
        town: String,
        zip: String,
        street: String,
        building: String,
        entrance: String,
        apt: String
    ): SignUpRemoteOneViewModel.AddressInfoData =
        SignUpRemoteOneViewModel.AddressInfoData(zip, "", town, street, building, entrance, apt)

}
