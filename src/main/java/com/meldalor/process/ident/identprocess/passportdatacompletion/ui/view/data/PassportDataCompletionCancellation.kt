/*
 * A memberless singleton; every reference to it is the same instance.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data

object PassportDataCompletionCancellation
