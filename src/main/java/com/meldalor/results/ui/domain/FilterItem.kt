/*
 * Identifies one filter toggle: active status, finished status or discipline.
 */
package com.meldalor.results.ui.domain

sealed class FilterItem {

    object StatusActive : FilterItem()
    object StatusFinished : FilterItem()
    class Sport(val disciplineId: Long) : FilterItem()
}
