/*
 * Exception whose only payload is the message passed to Exception.
 */
package com.meldalor.feature.chat.api.domain.exception

class HistoryNotRetrievedException (errMessage: String): Exception(errMessage)
