/*
 * Holds the push module's shared constant, exposed to Java as ConstKt.
 */
@file:JvmName("ConstKt")

package com.meldalor.core.push.api

const val TOKEN_INFO = "TOKEN INFO"
