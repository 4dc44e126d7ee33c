/*
 * Event holding an exitProcess flag and a nullable url, with data-class value equality.
 */
package com.meldalor.process.web.ui.event

data class ProcessRedirectEvent(val exitProcess: Boolean, val url: String?)
