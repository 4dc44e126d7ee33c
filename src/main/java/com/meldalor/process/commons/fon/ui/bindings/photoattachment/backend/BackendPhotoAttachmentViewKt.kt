/*
 * Sets a photo attachment view's visibility and mandatory flag to one shared value.
 */
package com.meldalor.process.commons.fon.ui.bindings.photoattachment.backend

fun BackendPhotoAttachmentView.setIsVisibleAndMandatory(isVisibleAndMandatory: Boolean) {
    isVisible = isVisibleAndMandatory
    isMandatory = isVisibleAndMandatory
}
