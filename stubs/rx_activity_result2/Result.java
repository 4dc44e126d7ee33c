// Stand-in for RxActivityResult 2's Result (rx_activity_result2), which no reachable registry serves; only the
// members that the app calls: the result code and the returned data.
package rx_activity_result2;

import android.content.Intent;

public class Result<T> {
    private final int resultCode;
    private final Intent data;

    public Result(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int resultCode() {
        return resultCode;
    }

    public Intent data() {
        return data;
    }
}
