package com.meldalor.betting.ui.view.helper

/**
 * The bet bottom sheet's state as BottomSheetBehavior reports it: its state constant and its slide
 * offset (negative while it slides below its peek height).
 */
data class BottomSheetStateVO(
    val state: Int,
    val slideOffset: Float
)
