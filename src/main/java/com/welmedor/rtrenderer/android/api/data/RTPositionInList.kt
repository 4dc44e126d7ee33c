/*
 * Locates an item in a list; the first and last checks look only at outerIndex, never innerIndex.
 */
package com.welmedor.rtrenderer.android.api.data

public class RTPositionInList(
    val isListOrdered: Boolean,
    val listLevel: Int,
    val listSize: Int,
    val outerIndex: Int,
    val innerIndex: Int
) {
    fun isFirstElement() = outerIndex == 0
    fun isLastElement() = outerIndex == listSize - 1
}
