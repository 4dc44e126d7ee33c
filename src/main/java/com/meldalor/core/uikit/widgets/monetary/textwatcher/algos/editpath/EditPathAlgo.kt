/*
 * Finds a shortest list of insertions, deletions and substitutions that turns one array into
 * another, using a Levenshtein-style table whose cells hold whole step lists rather than
 * distances. compute delegates to computeLevenshteinPath, which fills the table row by row so each
 * cell reads only the cells above, to its left and diagonally before it. The private print helpers
 * render a step table or a finished path as text, using overridable hooks for arrays and elements.
 */
package com.meldalor.core.uikit.widgets.monetary.textwatcher.algos.editpath

import java.util.LinkedList
import kotlin.math.min

/**
 * Class for finding the minimum edit path between two arrays of the same type
 * using an algo based on Levenshtein distance.
 * It's at least O(nm) time alloc memory, where n and m are array sizes.
 */
internal open class EditPathAlgo<T : Comparable<T>> {

    /**
     * Returns an empty list when the arrays compare equal element by element, since every cell on
     * the main diagonal then stays empty.
     */
    fun compute(arrFrom: Array<T>, arrTo: Array<T>): List<EditPathStep<T>> {
        return computeLevenshteinPath(arrFrom, arrTo)
    }

    private fun computeLevenshteinPath(arr1: Array<T>, arr2: Array<T>): List<EditPathStep<T>> {
        // Cell [i1][i2] holds the steps turning the first i1 elements of arr1 into the first i2 of
        // arr2, and its list size is the edit cost. Column 0 gets i1 deletions all at index 0,
        // since each removal shifts the rest left. Row 0 gets insertions at indexes 0 to i2-1.
        val matrix: Array<Array<LinkedList<EditPathStep<T>>>> =
                Array(arr1.size + 1) { _ -> Array(arr2.size + 1) { _ -> LinkedList() } }

        (0..arr1.size).onEach { i1 ->
            (1..i1).onEach { i2 -> matrix[i1][0].add(EditPathStep.Deletion(0)) }
        }

        (1..arr2.size).onEach { i1 ->
            (1..i1).onEach { i2 ->
                matrix[0][i1].add(EditPathStep.Insertion((i2 - 1), arr2[i2 - 1]))
            }
        }

        (1..arr1.size).onEach { i1 ->
            (1..arr2.size).onEach { i2 ->
                //symbol at [i1-1] is the same as symbol at [i2-1]
                val cost = if (0 == arr1[i1 - 1].compareTo(arr2[i2 - 1])) 0 else 1

                val positionAbove = matrix[i1 - 1][i2] // deletion
                val positionToLeft = matrix[i1][i2 - 1] // insertion
                val positionDiagonal = matrix[i1 - 1][i2 - 1] // substitution

                val aboveSize = positionAbove.size + 1 // deletion
                val leftSize = positionToLeft.size + 1 // insertion
                val diagonalSize = positionDiagonal.size + cost // substitution

                // The diagonal wins only when strictly cheaper. For "a" to "b": the diagonal is
                // 0+1=1 and above and left are both 1+1=2, so the cell becomes one substitution at
                // index 0 with 'b'.
                if (diagonalSize < min(aboveSize, leftSize)) {
                    if (cost == 0) {
                        // On a match the cell shares the diagonal list object instead of copying
                        // it, so a filled cell's list must not be mutated; later cells only copy
                        // from it with addAll.
                        matrix[i1][i2] = positionDiagonal
                    } else {
                        matrix[i1][i2].addAll(positionDiagonal)
                        matrix[i1][i2].add(EditPathStep.Substitution(i2 - 1, arr2[i2 - 1]))
                    }
                } else {
                    // On a tie between above and left, insertion is chosen.
                    if (aboveSize < leftSize) {
                        //offset correction if above list was modified with an insertion operation
                        val ins =
                                positionAbove.count { it is EditPathStep.Insertion<*> }
                        //offset correction if above list was modified with an deletion operation
                        val del = positionAbove.count { it is EditPathStep.Deletion<*> }
                        matrix[i1][i2].addAll(positionAbove)
                        // The deletion index is the source position i1-1 shifted by earlier steps
                        // in this path: with one prior insertion and no deletions at i1=2, the
                        // element sits at index 2.
                        matrix[i1][i2].add(EditPathStep.Deletion(i1 - 1 + ins - del))
                    } else {
                        matrix[i1][i2].addAll(positionToLeft)
                        // The insertion index is the target position i2-1, as the part of arr2
                        // before it is already built.
                        matrix[i1][i2].add(EditPathStep.Insertion((i2 - 1), arr2[i2 - 1]))
                    }
                }
            }
        }

        return matrix[arr1.size][arr2.size]
    }

    /**
     * Hook for subclasses; the default uses the array's own toString.
     */
    protected open fun prettyPrint(arr: Array<T>): String {
        return arr.toString()
    }

    protected open fun prettyPrintElem(elem: T): String {
        return elem.toString()
    }

    /**
     * Renders the table of step summaries, with a header row of strTo elements and a header column
     * of strFrom elements.
     */
    private fun prettyPrintStepMatrix(
            strFrom: Array<T>,
            strTo: Array<T>,
            steps: Array<Array<LinkedList<EditPathStep<T>>>>
    ): String {
        val sb = StringBuilder()

        // The two extra rows and columns hold the headers and the empty-prefix row and column,
        // hence the offset of 2 for elements and 1 for steps.
        for (i in 0..strFrom.size + 1) {
            for (j in 0..strTo.size + 1) {
                val s: String =
                        when {
                            i == 0 && j == 0 -> "/"
                            i == 0 && j == 1 -> "\"\"" // print left top corner empty cell
                            i == 1 && j == 0 -> "\"\"" // print left top corner empty cell
                            i == 0 -> prettyPrintElem(strTo[j - 2]) // because two col for indexes
                            j == 0 -> prettyPrintElem(strFrom[i - 2]) // because two col for indexes
                            else -> prettyPrintStep(steps[i - 1][j - 1])
                        }

                //not precisely exact formatted string, but closed
                sb.append(s)

                // Pads cells with tabs to roughly align columns: lengths up to 2 get three tabs, 3
                // to 5 get two, longer ones get one.
                when (s.length) {
                    in 0..2 -> sb.append("\t\t\t")
                    in 2..5 -> sb.append("\t\t")
                    else -> sb.append("\t")
                }
            }
            sb.appendLine()
        }

        return sb.toString()
    }

    /**
     * Summarises a cell as counts such as "2i,1s", skipping zero counts, or "0" for an empty list.
     */
    private fun prettyPrintStep(steps: LinkedList<EditPathStep<T>>): String {
        var ins = 0
        var del = 0
        var sub = 0

        steps.onEach { step ->

            when (step) {
                is EditPathStep.Insertion -> ins++
                is EditPathStep.Deletion -> del++
                is EditPathStep.Substitution -> sub++
            }

        }

        return listOfNotNull(
                if (ins == 0) null else "${ins}i",
                if (del == 0) null else "${del}d",
                if (sub == 0) null else "${sub}s"
        )
                .let { if (it.isEmpty()) "0" else it.joinToString(",") }
    }

    /**
     * Produces a header "from -> to" followed by one tab-indented line per step, formatted with
     * the overridable hooks.
     */
    private fun prettyPrintPath(
            arrFrom: Array<T>, arrTo: Array<T>, steps: List<EditPathStep<T>>,
    ): String {
        val sb = StringBuilder("${prettyPrint(arrFrom)} -> ${prettyPrint(arrTo)}\n")

        steps.onEach { step ->
            sb.appendLine(
                    when (step) {
                        is EditPathStep.Insertion -> {
                            "\tat index ${step.index} insert ${prettyPrintElem(step.elem)}"
                        }
                        is EditPathStep.Deletion -> {
                            "\tat index ${step.index} delete"
                        }
                        is EditPathStep.Substitution -> {
                            "\tat index ${step.index} substitute with ${prettyPrintElem(step.elem)}"
                        }
                    }
            )
        }

        return sb.toString()
    }
}
