/*
 * Pairs superexpress rows with their DiffUtil result; Java serialization keeps only the items.
 */
package com.meldalor.data.vo

import androidx.recyclerview.widget.DiffUtil

import java.io.Serializable

class SuperexpressElementsVO(
    val items: List<SuperexpressElementVO>,
    @Transient val diffResult: DiffUtil.DiffResult
) : Serializable
