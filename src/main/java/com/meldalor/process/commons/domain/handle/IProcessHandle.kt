/*
 * Start/stop contract; AbstractProcessHandle's process calls are only allowed between these two
 * calls.
 */
package com.meldalor.process.commons.domain.handle

interface IProcessHandle {
    fun startHandling()
    fun stopHandling()
}
