package com.meldalor.payments.commons.domain.model
