/*
 * An IllegalStateException subtype offering every combination of optional message and cause.
 */
package com.solrerix.domain.core.config.model.exception

class GetAppConfigException : IllegalStateException {
    constructor()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
}
