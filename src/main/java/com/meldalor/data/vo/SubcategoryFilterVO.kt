/*
 * Serializable filter entry for one subcategory; only isChecked can change in place.
 */
package com.meldalor.data.vo

import java.io.Serializable

class SubcategoryFilterVO(
    val subcategoryName: String,
    var isChecked: Boolean,
    val subcategoryId: Int
) : Serializable
