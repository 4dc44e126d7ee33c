/*
 * A message from the web page to the app: a nullable type tag with untyped data.
 */
package com.meldalor.core.impl.fon.web.ui.viewmodel

data class MeldalorWebToApplicationMessage(
    val type: String?,
    val data: Any?)
