/*
 * Pairs a received password with its process id as an immutable value.
 */
package com.meldalor.process.web.ui.data

data class ProcessOnPasswordReceived(
    val password: String,
    val processId: String
)
