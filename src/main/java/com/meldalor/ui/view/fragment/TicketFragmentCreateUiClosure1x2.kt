/*
 * Predicate that reports whether a comment list has no elements.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.vo.CommentVO

internal object TicketFragmentCreateUiClosure1x2 : (ArrayList<CommentVO>) -> Boolean {
    override fun invoke(elements: ArrayList<CommentVO>) = elements.isEmpty()
}
