/*
 * Provides a factory for an IStringVO holding an empty plain string.
 */
@file:JvmName("IStringVOKt")

package com.solrerix.ui.core.common.vo

fun emptyStringVO(): IStringVO = StringVO.Plain("")
