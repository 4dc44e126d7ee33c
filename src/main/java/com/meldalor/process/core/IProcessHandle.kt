/*
 * Pair of calls to begin and end handling a process.
 */
package com.meldalor.process.core

interface IProcessHandle {

    fun startHandling()

    fun stopHandling()
}
