/*
 * Kinds of result filter: active status, finished status, or one discipline ID.
 */
package com.meldalor.feature.results.commons.domain

sealed class FilterItem {

    object StatusActive : FilterItem()
    object StatusFinished : FilterItem()

    class Sport(val disciplineId: Long) : FilterItem()
}
