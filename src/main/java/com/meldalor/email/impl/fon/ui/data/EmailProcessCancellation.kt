/*
 * Stateless singleton with no members, usable only as a marker value.
 */
package com.meldalor.email.impl.fon.ui.data

object EmailProcessCancellation
