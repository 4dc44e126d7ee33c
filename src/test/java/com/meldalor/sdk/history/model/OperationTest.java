package com.meldalor.sdk.history.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.meldalor.sdk.history.response.HistoryResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** A bet's raw operations merged into one history operation. */
public class OperationTest {

    private static HistoryResponse.RawOperation raw(long id, long time, double sum) {
        return new Gson().fromJson("{\"Id\":" + id + ",\"time\":" + time + ",\"sum\":" + sum
                + ",\"marker\":\"m1\"}", HistoryResponse.RawOperation.class);
    }

    /** A registration and a calculation in the same second both stay in the bet's operations. */
    @Test
    public void operationsOfTheSameSecondAreAllKept() {
        Operation operation = Operation.create("registered", raw(1, 1000, -100),
                Operation.OperationType.BET_REGISTERED, Operation.BetType.ORDINARY);
        operation.merge("calculated", raw(2, 1000, 250),
                Operation.OperationType.BET_CALCULATED, Operation.BetType.ORDINARY);

        List<String> names = new ArrayList<>();
        for (AtomicOperation atomicOperation : operation.getAtomicOperations()) {
            names.add(atomicOperation.getName());
        }
        assertEquals(Arrays.asList("registered", "calculated"), names);
    }
}
