/*
 * Pairs a rejection code with its message text; both are fixed when the object is built.
 */
package com.meldalor.process.signup.ui.view.data

class SignUpProcessRejection(val rejectionCode: Int, val message: String)
