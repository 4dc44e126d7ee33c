/*
 * Immutable holder pairing an integer rejection code with its message text.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view.data

class CardIdentProcessRejection(val rejectionCode: Int, val message: String)
