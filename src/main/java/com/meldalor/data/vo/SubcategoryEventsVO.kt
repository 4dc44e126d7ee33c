/*
 * Bundles row items with their DiffUtil result; Java serialization keeps only the items.
 */
package com.meldalor.data.vo

import androidx.recyclerview.widget.DiffUtil

import java.io.Serializable

class SubcategoryEventsVO(
    val items: List<SubcategoryEventVO>,
    @Transient val diffResult: DiffUtil.DiffResult
) : Serializable
