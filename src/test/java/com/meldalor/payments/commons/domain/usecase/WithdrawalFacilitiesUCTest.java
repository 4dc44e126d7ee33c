package com.meldalor.payments.commons.domain.usecase;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meldalor.core.api.data.Resource;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.payments.commons.domain.model.WithdrawalFacility;
import com.meldalor.payments.commons.domain.repository.IWithdrawalRepository;
import com.meldalor.tickets.commons.network.support.data.TicketTypeDTO;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Withdrawals: the ways to withdraw come favourites first with one selected; an inactive one can be
 * opened only for error 506; marking a favourite moves it up and selects it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WithdrawalFacilitiesUCTest {

    /** The facilities as the server lists them (ticket types by id). */
    private static Resource<Map<String, TicketTypeDTO>> facilities(String cardFavourite) {
        Map<String, TicketTypeDTO> map = new Gson().fromJson("{"
                + "\"card\":{\"id\":\"card\",\"name\":\"Bank card\",\"favorite\":" + cardFavourite + "},"
                + "\"sbp\":{\"id\":\"sbp\",\"name\":\"SBP\",\"favorite\":true},"
                + "\"qiwi\":{\"id\":\"qiwi\",\"name\":\"Qiwi\",\"inactive\":true,\"errorForm\":{\"errorCode\":506}},"
                + "\"ym\":{\"id\":\"ym\",\"name\":\"YooMoney\",\"inactive\":true,\"errorForm\":{\"errorCode\":1}}}",
                new TypeToken<LinkedHashMap<String, TicketTypeDTO>>() {}.getType());
        return new Resource.Success<>(map, Resource.Source.ACTIVE);
    }

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
    }

    private static List<String> shown(WithdrawalFacilitiesUC uc) {
        List<String> out = new ArrayList<>();
        for (WithdrawalFacility facility : uc.getRxFacilities().getValue().getDataOrNull()) {
            out.add(facility.getId() + (facility.isSelected() ? " selected" : "") + (facility.isFavourite() ? " fav" : "")
                    + (facility.isClickable() ? "" : " closed"));
        }
        return out;
    }

    @Test
    public void favouritesComeFirstAnUnknownDefaultSelectsTheFirstAndMarkingAFavouriteSelectsIt() {
        IWithdrawalRepository server = proxy(IWithdrawalRepository.class, (p, m, a) -> Single.just(
                facilities(m.getName().equals("addToFavourites") ? "true" : "false")));
        PaymentsToolbarSplitTitleUC title = new PaymentsToolbarSplitTitleUC();
        WithdrawalFacilitiesUC uc = new WithdrawalFacilitiesUC(server, title,
                proxy(ISchedulerProvider.class, (p, m, a) -> Schedulers.trampoline()),
                proxy(IAppFeatures.class, (p, m, a) -> "https://static.example/"));
        IWithdrawalFacilitiesUC.Interaction interaction = uc.createInteraction();

        interaction.requestFacilities("gone");
        assertEquals(Arrays.asList("sbp fav", "card selected", "qiwi", "ym closed"), shown(uc));
        interaction.requestFacilities("qiwi");
        assertEquals(Arrays.asList("sbp fav", "card", "qiwi selected", "ym closed"), shown(uc));

        interaction.addToFavourites("card");
        assertEquals(Arrays.asList("card selected fav", "sbp fav", "qiwi", "ym closed"), shown(uc));
        assertEquals(0, uc.getRxFacilitiesWithFavStateSwitchingInProgress().getValue().size());
    }
}
