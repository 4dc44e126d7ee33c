package com.welmedor.algos

import com.welmedor.algos.editpath.EditPathAlgo
import com.welmedor.algos.editpath.EditPathStep

object StringAlgos {
    /**
     * @return list of edit steps one would need to do to transform [from] string to [to] by single character operations.
     */
    fun computeEditPath(from: CharSequence, to: CharSequence): List<EditPathStep<Char>> {
        // Both sequences are copied into boxed Char arrays because the generic algorithm needs
        // Array<T> with T: Comparable.
        return StringEditPathAlgo().compute(
            Array(from.length) { from[it] },
            Array(to.length) { to[it] }
        )
    }

    private class StringEditPathAlgo: EditPathAlgo<Char>() {
        override fun prettyPrint(arr: Array<Char>): String {
            // An empty array is shown as two quote marks so that an empty side stays visible in
            // printed output.
            return if (arr.isEmpty()) {
                "\"\""
            } else {
                String(CharArray(arr.size) { arr[it] })
            }
        }

        override fun prettyPrintElem(elem: Char) = elem.toString()
    }
}
