package com.welmedor.algos.extensions

import android.text.Editable
import android.text.InputFilter
import com.welmedor.algos.StringAlgos
import com.welmedor.algos.editpath.EditPathStep

/**
 * Modify an [Editable] to match the [dstEditableText].
 * Do it by operating deletion, insertion and substitution at the index of the string.
 * Use a simple edit path algorithm that makes sure not to do more ops than needed.
 */
fun Editable.modifyToMatch(dstEditableText: CharSequence) {
    // The edit path is computed against the text before any change, and its steps are then applied
    // in order.
    val edits = StringAlgos.computeEditPath(this, dstEditableText)

    val inputFilters = filters
    // The filters are cleared so they cannot rewrite or reject the single-character intermediate
    // edits. They are restored afterwards, and restoring does not re-run them on the result.
    this.filters = arrayOf<InputFilter>()

    for (edit in edits) {
        when(edit) {
            is EditPathStep.Insertion -> insert(edit.index, edit.elem.toString())
            is EditPathStep.Deletion -> delete(edit.index, edit.index+1)
            is EditPathStep.Substitution -> replace(edit.index, edit.index+1, edit.elem.toString())
        }
    }

    this.filters = inputFilters
}
