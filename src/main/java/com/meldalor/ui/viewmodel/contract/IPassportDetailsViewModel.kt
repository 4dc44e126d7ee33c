/*
 * Declares a rules-processable view model for passport details, parameterized by its own
 * Serializable Bundle of details text and timestamp. Its callbacks accept the document type, the
 * details and the timestamp separately.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.ui.view.custom.DocType
import io.reactivex.Observable
import java.io.Serializable

interface IPassportDetailsViewModel : IRulesProcessableViewModel<IPassportDetailsViewModel.Bundle> {

    //region Data

    val docType: Observable<DocType>

    //endregion

    //region Models

    data class Bundle(val passportDetails: String, val timestamp: Long) : Serializable

    //endregion

    //region Callbacks

    fun acceptDocType(docType: DocType)

    fun acceptPassportDetails(passportDetails: String)

    fun acceptTimestamp(timestamp: Long)

    //endregion

    companion object {

        // Compile-time constant tags, reachable through the interface without an instance.
        const val TAG_PASSPORT = "passport"
        const val TAG_TIMESTAMP = "timestamp"
        const val TAG_RULES = "rules"
    }
}
