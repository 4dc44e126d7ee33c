package com.meldalor.core.session.api.domain.exception

/**
 * This exception indicates that logging in can be done only after some additional
 * steps are passed
 */
class ExtraAuthStepsRequiredException : RuntimeException() {

    /**
     * The message is fixed and never carries details, so callers must tell this case apart by
     * type, not by text.
     */
    override val message: String?
        get() = "Extra auth steps are required exception"
}
