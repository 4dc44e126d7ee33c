package com.meldalor.process.ident.identprocess.simple.ui.view.data

/**
 * Type which is using to notify view that current identification was cancelled.
 */
object SimpleIdentCancellation
