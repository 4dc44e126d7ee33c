/*
 * Pairs a list with an optional DiffUtil result; the result is transient, so Java serialization
 * skips it and a restored copy has it null.
 */
package com.meldalor.data.wrapper

import androidx.recyclerview.widget.DiffUtil

import java.io.Serializable

open class DiffWrapper<T>(
    val data: List<T>,
    @Transient val diffResult: DiffUtil.DiffResult? = null
) : Serializable
