/*
 * Callbacks for an expired session or a required extra authentication step.
 */
package com.meldalor.core.session.api.domain.callback

interface ISessionExpiredCallback {

    fun onSessionExpired()

    fun onExtraAuthStepRequired()
}
