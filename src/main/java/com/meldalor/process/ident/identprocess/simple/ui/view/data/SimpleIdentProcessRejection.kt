package com.meldalor.process.ident.identprocess.simple.ui.view.data

/**
 * Identification has not been passed.
 */
class SimpleIdentProcessRejection(
    val rejectionCode: Int,
    val message: String
)
