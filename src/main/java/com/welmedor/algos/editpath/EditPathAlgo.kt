package com.welmedor.algos.editpath

import java.util.LinkedList
import kotlin.math.min

/**
 * Elements are matched by compareTo() == 0, not by equals().
 */
open class EditPathAlgo<T: Comparable<T>> {
    /**
     * Compute the path one would need to do to transform [arrFrom] into [arrTo] by applying operations to elements of the first array.
     * @param arrFrom the array we will compare all elements of and will apply edits (but it will remain unchanged).
     * @param arrTo the array we don't change, it only exists to know if we can do an equality comparison and/or need to copy the element to the first array.
     */
    fun compute(arrFrom: Array<T>, arrTo: Array<T>) : List<EditPathStep<T>> {
        // The returned steps are meant to be applied in order. Each index refers to the sequence
        // as it stands after the previous steps.
        return computeLevenshteinPath(arrFrom, arrTo)
    }

    /**
     * pretty print to a human readable string
     */
    protected open fun prettyPrint(arr: Array<T>) = arr.toString()
    protected open fun prettyPrintElem(elem: T) = elem.toString()

    /**
     * This is a Levenshtein table that stores whole paths, so a cell's cost is its list size. Time
     * and memory grow with lengthFrom * lengthTo, times the path length.
     */
    private fun computeLevenshteinPath(arrFrom: Array<T>, arrTo: Array<T>): List<EditPathStep<T>> {
        val lengthFrom = arrFrom.size
        val lengthTo = arrTo.size

        // steps[iF][iT] holds the cheapest path turning the first iF elements of arrFrom into the first iT elements of arrTo
        val steps = Array(lengthFrom+1) { Array(lengthTo+1) {
            LinkedList<EditPathStep<T>>()
        } }

        // Turning a prefix into "" means deleting index 0 i times, because every deletion shifts
        // the rest left.
        for(i in 0..lengthFrom) {
            for (j in 1..i) {
                steps[i][0].addLast(EditPathStep.Deletion(0))
            }
        }

        // Building a prefix from "" inserts the elements at 0, 1, ... in order, so each one is
        // appended.
        for(j in 1..lengthTo) {
            for (i in 1..j) {
                steps[0][j].addLast(EditPathStep.Insertion(i-1, arrTo[i-1]))
            }
        }

        for (iF in 1..lengthFrom) {
            for (iT in 1..lengthTo) {
                // Costs 0 when the elements match. For example, "a" -> "b" costs 1 and produces
                // Substitution(0, 'b').
                val costSubstitution = if (arrFrom[iF-1].compareTo(arrTo[iT-1]) == 0) 0 else 1

                // Suffixes: FS means from the cell above (delete), DS from the cell to the left
                // (insert), DF from the diagonal.
                val pathFS = steps[iF - 1][iT]
                val pathDS = steps[iF][iT - 1]
                val pathDF = steps[iF - 1][iT - 1]

                val substitutionCost = pathDF.size + costSubstitution

                val minRemovalOrInsertionCost = min(
                    pathFS.size + 1,
                    pathDS.size + 1
                )

                // The diagonal wins only when it is strictly cheaper. On a tie, insertion or
                // deletion is chosen instead.
                if (substitutionCost < minRemovalOrInsertionCost) {
                    if (costSubstitution == 0) {
                        // no need to substitute -> keep old steps to after sub ones
                        steps[iF][iT] = pathDF
                    } else {
                        steps[iF][iT].addAll(pathDF)
                        // After pathDF, the first iT-1 output elements are in place, so the
                        // current source element sits at index iT-1.
                        steps[iF][iT].addLast(EditPathStep.Substitution(iT - 1, arrTo[iT - 1]))
                    }
                } else if (pathFS.size + 1 < pathDS.size + 1) {
                    // find the offset of our original index in a changed arrFrom by counting all steps of type insert and delete in previous steps
                    val insertCount = pathFS.count { it is EditPathStep.Insertion }
                    val deleteCount = pathFS.count { it is EditPathStep.Deletion }

                    steps[iF][iT].addAll(pathFS)
                    // This index always equals iT, because pathFS has already produced iT elements
                    // in front of the current one.
                    steps[iF][iT].addLast(EditPathStep.Deletion(iF-1 + insertCount - deleteCount))
                } else {
                    steps[iF][iT].addAll(pathDS)
                    // After pathDS, the first iT-1 output elements exist, so inserting at iT-1
                    // appends the next target element.
                    steps[iF][iT].addLast(EditPathStep.Insertion(iT-1, arrTo[iT-1]))
                }

            }
        }

        return steps[lengthFrom][lengthTo]
    }

    private fun prettyPrintStepMatrix(
        strFrom: Array<T>,
        strTo: Array<T>,
        steps: Array<Array<LinkedList<EditPathStep<T>>>>
    ) = buildString {
        // Two extra rows and columns hold the header labels and the "" row and column, so the data
        // indices are shifted by 1 and the labels by 2.
        for (iF in 0..strFrom.size + 1) {
            for (iT in 0..strTo.size + 1) {
                val stepsCount = if (iF == 0 && iT == 0) {
                    "/"
                } else if (iF == 0 && iT == 1 || iF == 1 && iT == 0) {
                    "\"\""
                } else if (iF == 0) {
                    prettyPrintElem(strTo[iT - 2])
                } else if (iT == 0) {
                    prettyPrintElem(strFrom[iF - 2])
                } else {
                    prettyPrintStep(steps[iF - 1][iT - 1])
                }

                // layout
                append(stepsCount)
                when(stepsCount.length) {
                    in (0..2) -> append("\t\t\t")
                    in (2..5) -> append("\t\t")
                    else -> append("\t")
                }
            }
            appendLine()
        }
    }

    private fun prettyPrintStep(steps: LinkedList<EditPathStep<T>>): String {
        var inserts = 0
        var deletions = 0
        var substitutions = 0

        steps.forEach {
            if (it is EditPathStep.Insertion<T>) {
                inserts++
            } else if (it is EditPathStep.Deletion<T>) {
                deletions++
            } else if (it is EditPathStep.Substitution<T>) {
                substitutions++
            }
        }

        // A cell with no steps is shown as "0".
        return listOfNotNull(
            if (inserts == 0) null else "${inserts}i",
            if (deletions == 0) null else "${deletions}d",
            if (substitutions == 0) null else "${substitutions}s",
        ).ifEmpty { listOf("0") }.joinToString(",")
    }

    private fun prettyPrintPath(
        arrFrom: Array<T>,
        arrTo: Array<T>,
        steps: List<EditPathStep<T>>
    ) = buildString {
        append("${prettyPrint(arrFrom)} -> ${prettyPrint(arrTo)}\n")

        for (step in steps) {
            val stepStr = when(step) {
                is EditPathStep.Insertion -> "\tat index ${step.index} insert ${prettyPrintElem(step.elem)}"
                is EditPathStep.Deletion -> "\tat index ${step.index} delete"
                is EditPathStep.Substitution -> "\tat index ${step.index} substitute with ${prettyPrintElem(step.elem)}"
            }
            appendLine(stepStr)
        }
    }
}
