/*
 * Declares a type with no members, so implementers have nothing to override.
 */
package com.meldalor.pinsettings.ui.viewmodel.delegate

interface IPinPadViewModelDelegate
