package com.meldalor.payments.impl.fon.ui.viewmodel.child;

import static com.solrerix.app.AppStartTest.idleUntil;
import static com.solrerix.app.AppStartTest.provided;
import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Parcel;

import androidx.lifecycle.SavedStateHandle;

import backendstub.BackendStub;

import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod;
import com.meldalor.core.session.impl.fon.domain.usecase.auth.CreateAuthProcessUC;
import com.meldalor.payments.api.ui.data.BankSearchPayload;
import com.meldalor.payments.commons.domain.dto.BankSelectionDTO;
import com.meldalor.payments.commons.network.dto.BankItemDTO;
import com.meldalor.payments.commons.network.dto.OfficeItemDTO;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A payment form's bank and office fields, as their search screen's view model (from the Hilt graph) runs
 * them: the banks (search/banks) that hold the typed name are suggested, a name that no bank has gets no
 * suggestion; a picked bank with one office (search/offices) is chosen with it at once.
 */
@RunWith(AppStartTest.HostRunner.class)
public class BankSearchTest {

    @Test(timeout = 120_000)
    public void typedBanksAreSuggestedAndAPickedBanksOnlyOfficeIsChosenWithIt() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk.await(provided(CreateAuthProcessUC.class).invoke("79990000001", "demo-pass-1".toCharArray(), LoginMethod.PHONE));
            SavedStateHandle state = new SavedStateHandle();
            state.set("payload", new BankSearchPayload("Bank", "Office", "id", null, "name", "address", null, null));
            BankSearchViewModel search = provided(BankSearchViewModel.class, state);

            search.getBankField().syncTextWithBackend("bank");
            assertNotNull(idleUntil(() -> search.getBanksSuggestions().getValue().size() == 2 ? true : null));
            search.getBankField().syncTextWithBackend("Central Bank");
            assertNotNull(idleUntil(() -> search.getBanksSuggestions().getValue().isEmpty() ? true : null));

            search.selectBank(2);
            BankSelectionDTO chosen = idleUntil(() -> search.getSelection().getValue() == null ? null
                    : search.getSelection().getValue().toNullable());
            assertNotNull(chosen);
            assertEquals(List.of("North Bank", "Saint Petersburg, Nevsky 10", true),
                    List.of(chosen.getBank().get("name"), chosen.getOffice().get("address"), chosen.getAutoConfirm()));
        } finally {
            backend.stop();
        }
    }

    /** A picked bank and office keep their entries through a parcel, as in a bundle or saved state. */
    @Test
    public void aPickedBankAndOfficeKeepTheirEntriesThroughAParcel() {
        BankItemDTO bank = new BankItemDTO();
        bank.put("id", 2.0);
        bank.put("name", "North Bank");
        OfficeItemDTO office = new OfficeItemDTO();
        office.put("address", "Saint Petersburg, Nevsky 10");
        Parcel parcel = Parcel.obtain();
        bank.writeToParcel(parcel, 0);
        office.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(List.of(bank, office),
                List.of(BankItemDTO.CREATOR.createFromParcel(parcel), OfficeItemDTO.CREATOR.createFromParcel(parcel)));
    }
}
