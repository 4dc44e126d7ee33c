/*
 * Implements the memberless delegate interface and adds no state or behaviour.
 */
package com.meldalor.pinsettings.ui.viewmodel.delegate

class PinPadViewModelDelegate : IPinPadViewModelDelegate
