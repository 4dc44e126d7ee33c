package com.meldalor.tickets.api.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TicketState : Parcelable {
  CLIENT_SIDE,
  OPERATOR_SIDE,
  IN_PROGRESS,
  DRAFT,
  CLOSED;
}
