package com.solrerix.domain.password_recovery.model;

public final class R {
    private R() {
    }
}
