/*
 * Supplies the coroutine contexts for I/O work and for computation work.
 */
package com.solrerix.core.common.dispatchers

import kotlin.coroutines.CoroutineContext

interface IDispatchersProvider {
    val io: CoroutineContext
    val computation: CoroutineContext
}
