/*
 * Declares a singleton with no members; every use refers to one shared instance.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data

object GosuslugiIdentCancellation
