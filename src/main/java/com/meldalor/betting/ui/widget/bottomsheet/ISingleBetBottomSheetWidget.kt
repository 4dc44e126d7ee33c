/*
 * Joins the bottom-sheet contract with the single-bet widget contract in one type.
 */
package com.meldalor.betting.ui.widget.bottomsheet

import com.meldalor.betting.ui.widget.core.betplace.ISingleBetWidget

interface ISingleBetBottomSheetWidget : IBetBottomSheetWidget, ISingleBetWidget
