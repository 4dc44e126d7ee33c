/*
 * All three fields default to empty collections, so a bare constructor call carries nothing.
 */
package com.welmedor.rtparser.base.impl.component

data class RTEntityMeta(
    val scopedComponents: List<RTComponent.RTScopedComponent> = emptyList(),
    val textStyles: Set<RTTextStyle> = emptySet(),
    val anchorIds: Set<String> = emptySet()
)
