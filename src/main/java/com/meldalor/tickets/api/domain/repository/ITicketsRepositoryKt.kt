package com.meldalor.tickets.api.domain.repository
