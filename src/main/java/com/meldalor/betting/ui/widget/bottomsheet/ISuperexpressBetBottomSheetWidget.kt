/*
 * Joins the bottom-sheet contract with the superexpress bet widget contract in one type.
 */
package com.meldalor.betting.ui.widget.bottomsheet

import com.meldalor.betting.ui.widget.core.betplace.ISuperexpressBetWidget

interface ISuperexpressBetBottomSheetWidget : IBetBottomSheetWidget, ISuperexpressBetWidget
