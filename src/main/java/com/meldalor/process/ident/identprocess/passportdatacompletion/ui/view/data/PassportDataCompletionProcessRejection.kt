/*
 * Holds a rejection's numeric code and message as two immutable values.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data

class PassportDataCompletionProcessRejection(
    val rejectionCode: Int,
    val message: String
)
