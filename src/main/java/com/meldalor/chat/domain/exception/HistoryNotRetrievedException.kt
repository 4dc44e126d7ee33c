/*
 * Exception whose message text goes straight to the base Exception.
 */
package com.meldalor.chat.domain.exception

class HistoryNotRetrievedException(errMessage: String) : Exception(errMessage)
