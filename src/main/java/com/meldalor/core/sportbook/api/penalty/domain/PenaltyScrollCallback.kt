package com.meldalor.core.sportbook.api.penalty.domain

/*
     Колбек из дочернего скроллящегося элемента в родительский.
*/
fun interface PenaltyScrollCallback {
    /**
     * True asks the parent to scroll; false keeps scrolling in the child.
     */
    fun onChildScroll(shouldParentScroll: Boolean)
}
