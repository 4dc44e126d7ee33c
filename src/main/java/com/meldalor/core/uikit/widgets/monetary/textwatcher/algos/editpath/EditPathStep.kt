/*
 * Step types for an edit path: each carries the index it applies to, and insertions and
 * substitutions also carry the element placed there.
 */
package com.meldalor.core.uikit.widgets.monetary.textwatcher.algos.editpath

/**
 * An edit action at a specific index.
 */
@Suppress("unused")
internal sealed class EditPathStep<T : Comparable<T>>(val index: Int) {
    class Insertion<T : Comparable<T>>(index: Int, val elem: T) : EditPathStep<T>(index)
    class Deletion<T : Comparable<T>>(index: Int) : EditPathStep<T>(index)
    class Substitution<T : Comparable<T>>(index: Int, val elem: T) : EditPathStep<T>(index)
}
