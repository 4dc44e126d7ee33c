/*
 * Carries a numeric rejection code and its message for a rejected identification.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view.data

class QiwiIdentProcessRejection(
    val rejectionCode: Int,
    val message: String,
)
