/*
 * Contract for translation view objects that report whether to appear at start.
 */
package com.meldalor.event.commons.ui.vo.eventheader

interface AbstractTranslationVO {
    val shouldShowOnStart: Boolean
}
