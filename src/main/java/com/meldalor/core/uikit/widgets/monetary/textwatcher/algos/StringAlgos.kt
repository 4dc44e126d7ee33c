/*
 * Computes a character-level edit path between two char sequences by copying them into Char arrays
 * and running EditPathAlgo through a subclass whose print hooks show an array as a string, or as a
 * pair of quotes when empty.
 */
package com.meldalor.core.uikit.widgets.monetary.textwatcher.algos

import com.meldalor.core.uikit.widgets.monetary.textwatcher.algos.editpath.EditPathAlgo
import com.meldalor.core.uikit.widgets.monetary.textwatcher.algos.editpath.EditPathStep

internal object StringAlgos{
    fun computeEditPath(from: CharSequence, to: CharSequence): List<EditPathStep<Char>> {
        val algo = StringEditPathAlgo()
        return algo.compute(Array(from.length) { from[it] }, Array(to.length) { to[it] })
    }

    private class StringEditPathAlgo: EditPathAlgo<Char>(){
        override fun prettyPrint(arr: Array<Char>): String {
            return if (arr.isEmpty()) "\"\"" else String(arr.toCharArray())
        }

        override fun prettyPrintElem(elem: Char): String {
            return elem.toString()
        }
    }
}
