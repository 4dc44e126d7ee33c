/*
 * Holds an id with its events; default is id 0 with none.
 */
package com.meldalor.top.commons.domain.models

data class SmartFilterData(val id: Int, val events: List<TopEvent>) {

    companion object {
        val default = SmartFilterData(0, emptyList())
    }
}
