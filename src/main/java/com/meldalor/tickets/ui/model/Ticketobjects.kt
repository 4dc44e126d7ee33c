package com.meldalor.tickets.ui.model
