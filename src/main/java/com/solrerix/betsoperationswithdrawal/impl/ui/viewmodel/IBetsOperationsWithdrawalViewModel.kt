/*
 * Marker contract for this view model, adding nothing beyond IViewModel.
 */
package com.solrerix.betsoperationswithdrawal.impl.ui.viewmodel

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel

interface IBetsOperationsWithdrawalViewModel : IViewModel
