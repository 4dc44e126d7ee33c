package com.meldalor.ui.viewmodel.impl;

import static org.junit.Assert.assertTrue;

import com.meldalor.data.dto.Promo;
import com.meldalor.data.util.RxEnvironment;
import com.meldalor.data.vo.ViewErrorVO;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.ui.viewmodel.contract.IProcessStatableViewModel;
import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel;
import com.solrerix.app.AppStartTest;

import io.reactivex.Maybe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The first step of the remote sign-up (SignUpRemoteOneViewModel, built as SignUpRemoteOneModule
 * builds it, its schedulers run in place): what the form flags in the user's input.
 */
@RunWith(AppStartTest.HostRunner.class)
public class SignUpRemoteOneViewModelTest {

    /** The app's features as far as the form reads them: only its rules links, which these cases don't open. */
    private static final class NoLinks implements AppFeatures {
        @Override public HelpCenter getHelpCenter() { return null; }
        @Override public InAppMessages getInAppMessages() { return null; }
        @Override public ClubsAddresses getClubsAddresses() { return null; }
        @Override public News getNews() { return null; }
        @Override public Promos getPromo() { return null; }
        @Override public Statistics getStatistics() { return null; }
        @Override public Results getResults() { return null; }
        @Override public Superexpress getSuperexpress() { return null; }
        @Override public boolean getCasinoSupported() { return false; }
        @Override public boolean getTvGamesSupported() { return false; }
        @Override public boolean getVirtualGamesSupported() { return false; }
        @Override public String getSiteBaseUrl() { return ""; }
        @Override public String getStaticUrl() { return ""; }
        @Override public String getUserConsentUrl() { return ""; }
        @Override public String getRulesUrl() { return null; }
        @Override public String getCardHolderAgreement() { return null; }
        @Override public String getRulesAcceptanceUrl() { return null; }
        @Override public String getTermsAndConditionsUrl() { return null; }
        @Override public String getPrivacyPolicyUrl() { return null; }
        @Override public String getFaqUrl() { return null; }
        @Override public boolean getCovid19() { return false; }
        @Override public String getPublicOffer() { return null; }
        @Override public boolean getDowngradeAdvised() { return false; }
        @Override public Maybe<Promo> getRxPromo() { return Maybe.empty(); }
        @Override public boolean isCouponSellAllowed() { return false; }
        @Override public boolean getAllowBonusBetsForSystemBetType() { return false; }
        @Override public AzureInfo getAzureInfo() { return null; }
        @Override public boolean getForeignCitizenCardIdentAllowed() { return false; }
        @Override public boolean getBetSettingsPercentAllowed() { return false; }
    }

    private static SignUpRemoteOneViewModel form() {
        return new SignUpRemoteOneViewModel(new RxEnvironment(new CompositeDisposable(), Schedulers.trampoline(),
                Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline()), new NoLinks());
    }

    @Test
    public void aBirthPlaceInLatinLettersIsFlagged() {
        SignUpRemoteOneViewModel form = form();
        TestObserver<List<ViewErrorVO>> errors = form.getBirthPlaceErrors().test();
        form.acceptBirthPlace("Moscow");
        errors.assertValue(List.of(ViewErrorVO.Companion.fromReason(ViewErrorVO.ErrorReason.ENGLISH_LETTERS)));
    }

    @Test
    public void anInvalidTownKeepsTheFullFormFromSubmitting() {
        SignUpRemoteOneViewModel form = form();
        form.setMode(ISignUpRemoteOneViewModel.Mode.FULL);
        form.acceptName("Иван");
        form.acceptLastName("Петров");
        form.acceptMiddleName("Сергеевич");
        form.acceptBirthDate(631_152_000_000L);
        form.acceptINN("123456789012");
        form.acceptPassportNumber("4510 123456");
        form.acceptPassportDate(1_433_116_800_000L);
        form.acceptPassportIssuerCode("770-010");
        form.acceptPassportIssuerName("ОВД Тверской");
        form.acceptTown("Moscow");
        form.acceptZip("101000");
        form.acceptAddress("Тверская");
        form.acceptBuilding("1");
        form.acceptApartment("2");
        form.acceptPhone("+7 912 345-67-89");
        form.acceptEmail("ivan@mail.ru");
        form.acceptPassword("abcdefg1");
        form.acceptPasswordConfirmation("abcdefg1");
        form.acceptRulesConfirmation(true);
        assertTrue(form.getState().blockingFirst() instanceof IProcessStatableViewModel.State.CanNotSubmit);
    }
}
