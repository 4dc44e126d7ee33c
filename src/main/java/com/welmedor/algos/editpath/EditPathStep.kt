/*
 * Single edit operations, each positioned by an index, which make up an edit path and are applied
 * in list order.
 */
package com.welmedor.algos.editpath

sealed class EditPathStep<T: Comparable<T>>(val index: Int) {
    class Insertion<T: Comparable<T>>(index: Int, val elem: T): EditPathStep<T>(index)
    class Deletion<T: Comparable<T>>(index: Int): EditPathStep<T>(index)
    class Substitution<T: Comparable<T>>(index: Int, val elem: T): EditPathStep<T>(index)
}
