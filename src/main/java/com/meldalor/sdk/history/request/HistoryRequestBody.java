/*
 * Signed request for operation history of at most maxCount entries, optionally tied to a previous
 * raw operation's saldo and transaction ids. sign() derives a key from the password through the
 * sign module and hands the body to Signer.
 */
package com.meldalor.sdk.history.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SignModule;
import com.meldalor.sdk.core.request.BaseJsAgentRequestBody;
import com.meldalor.sdk.history.response.HistoryResponse;
import com.meldalor.sdk.util.Signer;

public class HistoryRequestBody extends BaseJsAgentRequestBody {

    private final transient SignModule signModule;
    private final transient String password;

    private final Long saldoId;
    private final int maxCount;
    private final Long transId;

    public HistoryRequestBody(SignModule signModule, long clientId, String fsid, String password,
                              HistoryResponse.RawOperation rawOperation, DeviceInfoModule deviceInfoModule, int maxCount) {

        super(clientId, fsid, deviceInfoModule);
        this.signModule = signModule;
        this.password = password;
        this.maxCount = maxCount;

        // With no operation, both ids stay null, which is why they are boxed Long. Otherwise
        // saldoId and transId copy the operation's saldoId and id.
        if (rawOperation == null) {
            saldoId = null;
            transId = null;
        } else {
            saldoId = rawOperation.getSaldoId();
            transId = rawOperation.getId();
        }
    }

    @Override
    public HistoryRequestBody sign() {
        return Signer.sign(this, signModule.transformKey(password));
    }
}
