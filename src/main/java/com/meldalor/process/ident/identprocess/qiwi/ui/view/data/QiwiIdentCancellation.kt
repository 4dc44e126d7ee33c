/*
 * Marker object representing a cancelled QIWI identification process.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view.data

object QiwiIdentCancellation
