/*
 * Response holding one page of account operations, with the client id, balance and a completed
 * flag. Each RawOperation can be passed back into HistoryRequestBody, which copies its saldoId and
 * id into the next request. Operations compare by marker alone.
 */
package com.meldalor.sdk.history.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HistoryResponse extends BaseJsAgentResponse {

    private long clientId;
    private double balance;
    private boolean completed;

    private List<RawOperation> operations;

    public long getClientId() {
        return clientId;
    }

    public double getBalance() {
        return balance;
    }

    public boolean isCompleted() {
        return completed;
    }

    /**
     * Returned as parsed, so it may be null when the JSON has no operations.
     */
    public List<RawOperation> getOperations() {
        return operations;
    }

    public static class RawOperation implements Serializable {
        private long saldoId;
        /**
         * The JSON key is capitalised, unlike the other fields.
         */
        @SerializedName("Id")
        private long id;
        private long time;
        private String operationId;
        private double sum;
        private double betSum;
        private double resultSum;
        private double currentBalance;
        private long corr;
        private boolean calculated;
        private String marker;

        public long getSaldoId() {
            return saldoId;
        }

        public long getId() {
            return id;
        }

        public long getTime() {
            return time;
        }

        public String getOperationId() {
            return operationId;
        }

        public double getSum() {
            return sum;
        }

        public String getMarker() {
            return marker;
        }

        /**
         * hashCode and equals both use only the marker. Two operations with the same marker
         * therefore count as one in a HashSet or as a map key, whatever their id or sum.
         */
        @Override
        public int hashCode() {
            return getMarker().hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof RawOperation)) {
                return false;
            }

            RawOperation other = (RawOperation)obj;
            return getMarker().equals(other.getMarker());
        }
    }
}
