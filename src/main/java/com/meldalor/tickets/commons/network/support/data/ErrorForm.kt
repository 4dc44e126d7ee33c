package com.meldalor.tickets.commons.network.support.data

import java.io.Serializable

/**
 * The error the server gives instead of a form: its code and the message to show.
 */
class ErrorForm(val errorCode: Int, val errorMessage: String?) : Serializable
