/*
 * Holds a countdown timer's expiry as a long and gives it value equality on that field, so two
 * items with the same expiresAt are equal.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

public final class PaymentCountdownTimerItem {
    public final long expiresAt;

    public PaymentCountdownTimerItem(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentCountdownTimerItem)) {
            return false;
        }
        PaymentCountdownTimerItem other = (PaymentCountdownTimerItem) o;
        return expiresAt == other.expiresAt;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so expiresAt 5 hashes to 5, matching equals
        // on that field.
        return Long.hashCode(expiresAt);
    }

    @Override
    public String toString() {
        return StringBuilderFactory.newBuilder("PaymentCountdownTimerItem(expiresAt=").append(expiresAt).append(')').toString();
    }
}
