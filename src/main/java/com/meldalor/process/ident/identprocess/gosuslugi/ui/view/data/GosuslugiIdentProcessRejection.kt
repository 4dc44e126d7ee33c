/*
 * Holds an integer rejection code and a message string, both read-only.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data

class GosuslugiIdentProcessRejection(
    val rejectionCode: Int,
    val message: String
)
