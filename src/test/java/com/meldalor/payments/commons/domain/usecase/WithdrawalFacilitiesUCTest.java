package com.meldalor.payments.commons.domain.usecase;

import static com.solrerix.app.AppStartTest.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backendstub.BackendStub;

import com.meldalor.core.api.data.Resource;
import com.meldalor.core.currency.api.domain.ICurrencyFactory;
import com.meldalor.core.money.api.domain.Amount;
import com.meldalor.payments.commons.domain.model.WithdrawalFacility;
import com.meldalor.payments.commons.ui.util.PaymentDataAccumulator;
import com.meldalor.payments.impl.fon.ui.view.child.WithdrawalFragment;
import com.solrerix.app.AppStartTest;
import com.solrerix.app.UserWalk;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Withdrawals: the ways to withdraw of the stand-in (stubs/backendstub/data/payments.json) in the
 * use case of the withdrawal screen that the user opens: the first selected; marking a favourite
 * marks it as switching while the request runs, moves it up and selects it, and the server keeps
 * it for the next request.
 */
@RunWith(AppStartTest.HostRunner.class)
public class WithdrawalFacilitiesUCTest {

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException notHere) {
                // a superclass holds it
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The facilities once the use case shows a loaded list other than the one given (30 s at most). */
    private static List<String> shown(IWithdrawalFacilitiesUC uc, List<String> other) throws InterruptedException {
        Resource<List<WithdrawalFacility>> facilities = null;
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            facilities = uc.getRxFacilities().take(50, TimeUnit.MILLISECONDS).blockingLast(null);
            if (!(facilities instanceof Resource.Success)) continue;
            List<String> out = new ArrayList<>();
            for (WithdrawalFacility facility : facilities.getDataOrNull()) {
                out.add(facility.getId() + (facility.isSelected() ? " selected" : "") + (facility.isFavourite() ? " fav" : ""));
            }
            if (!out.equals(other)) return out;
        }
        throw new AssertionError("no facilities shown: " + facilities);
    }

    @Test(timeout = 240_000)
    public void theFirstIsSelectedAndAFavouriteComesFirstSelectedAndStaysFavourite() throws Exception {
        BackendStub backend = startBackend();
        try {
            UserWalk walk = UserWalk.signedIn();
            walk.drawer().tap(walk.string("drawer_withdrawal"));
            walk.shows(walk.string("section_withdrawal"));
            Fragment screen = UserWalk.find(((FragmentActivity) walk.screen).getSupportFragmentManager(), WithdrawalFragment.class);
            IWithdrawalFacilitiesUC uc = (IWithdrawalFacilitiesUC) field(field(screen, "viewModel"), "withdrawalFacilitiesUC");
            List<String> first = shown(uc, null);
            assertEquals(Arrays.asList("card selected", "sbp", "ymoney"), first);

            // Favourite switching: a value emitted while ymoney's request runs holds it; the last none.
            List<Set<String>> switching = new CopyOnWriteArrayList<>();
            Disposable recording = uc.getRxFacilitiesWithFavStateSwitchingInProgress().subscribe(switching::add);
            uc.createInteraction().addToFavourites("ymoney");
            assertEquals(Arrays.asList("ymoney selected fav", "card", "sbp"), shown(uc, first));
            assertNotNull(AppStartTest.idleUntil(() -> switching.size() >= 3 ? true : null));
            recording.dispose();
            assertTrue(switching.toString(), switching.stream().anyMatch(ids -> ids.contains("ymoney")));
            assertEquals(Set.of(), switching.get(switching.size() - 1));

            uc.createInteraction().requestFacilities("sbp");
            assertEquals(Arrays.asList("ymoney fav", "card", "sbp selected"),
                    shown(uc, Arrays.asList("ymoney selected fav", "card", "sbp")));
        } finally {
            backend.stop();
        }
    }

    /** Another way chosen clears the withdrawal's data (WithdrawalViewModel), its amount with it. */
    @Test
    public void clearingAWithdrawalsDataDropsItsAmount() throws Exception {
        PaymentDataAccumulator.Withdrawal withdrawal = new PaymentDataAccumulator.Withdrawal();
        withdrawal.setAmount(new Amount(new BigDecimal("500"), AppStartTest.provided(ICurrencyFactory.class).getInstance("RUB")));
        withdrawal.clearData();
        assertNull(withdrawal.getAmount());
    }
}
