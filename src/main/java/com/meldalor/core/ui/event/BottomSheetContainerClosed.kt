/*
 * Stateless singleton with no members, so its identity alone carries meaning.
 */
package com.meldalor.core.ui.event

object BottomSheetContainerClosed
