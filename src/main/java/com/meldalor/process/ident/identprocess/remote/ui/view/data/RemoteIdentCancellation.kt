/*
 * A member-less singleton object that carries no data or state.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view.data

object RemoteIdentCancellation
