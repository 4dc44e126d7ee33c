/*
 * Joins the process-handling and verification view model contracts without adding any members.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.ui.viewmodel.contract.IBaseHandleProcessViewModel

interface IVerificationProcessViewModel : IBaseHandleProcessViewModel,
    IVerificationViewModel
