/*
 * Rewrites this Editable in place until its text equals the target: it computes an edit path from
 * StringAlgos, then applies each step in order as a one-character insert, delete or replace while
 * the input filters are switched off.
 */
package com.meldalor.core.uikit.widgets.monetary.textwatcher.algos.extensions

import android.text.Editable
import android.text.InputFilter
import com.meldalor.core.uikit.widgets.monetary.textwatcher.algos.StringAlgos
import com.meldalor.core.uikit.widgets.monetary.textwatcher.algos.editpath.EditPathStep

fun Editable.modifyToMatch(dstEditableText: CharSequence) {
	val editPath = StringAlgos.computeEditPath(
			this,
			dstEditableText
	)

	// Kept so the original filters can be put back once all steps are applied.
	val oldFilters: Array<InputFilter> = filters

	// To bypass filters
	filters = emptyArray()

	editPath.forEach { editStep ->
		when (editStep) {
			is EditPathStep.Insertion -> insert(
					/* where      = */ editStep.index,
					/* text       = */ editStep.elem.toString()
			)
			is EditPathStep.Deletion -> delete(
					/* start = */ editStep.index,
					/* end   = */ editStep.index + 1
			)
			is EditPathStep.Substitution -> replace(
					/* start = */ editStep.index,
					/* end   = */ editStep.index + 1,
					/* tb    = */ editStep.elem.toString()
			)
		}
	}

	// Restores the filters, so later user edits are filtered again.
	filters = oldFilters
}
