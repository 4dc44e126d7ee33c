/*
 * Holds the state of a remote sign-up form. Each accept method pushes one field value into its
 * BehaviorRelay. The init block maps every text and date field relay through a validation closure
 * and writes the result into a matching error relay, which the view reads through the overridden
 * error properties. Password confirmation errors are the one case built from several streams,
 * since they also depend on the latest password. Mode changes and taps on the rules, offer and
 * agreement links become relay emissions that observers react to.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.R
import com.meldalor.data.ActionStringParser
import com.meldalor.data.dto.UrlPayloadDTO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.io.Serializable

/**
 * The class takes a captcha-capable statable base typed with the contract's Bundle. rx goes
 * straight to the base, and appFeatures is read here only when building rule links.
 */
class SignUpRemoteOneViewModel(
	rx: RxEnvironment,
	private val appFeatures: AppFeatures
) : BaseCaptchaProcessStatableViewModel<ISignUpRemoteOneViewModel.Bundle>(rx),
	ISignUpRemoteOneViewModel {

	/**
	 * Input relays start empty because they are made with create and no default. Their validation
	 * maps run only after the first accept, and a later subscriber gets the latest value replayed.
	 */
	internal val nameRelay = BehaviorRelay.create<String>()
	internal val lastNameRelay = BehaviorRelay.create<String>()
	internal val middleNameRelay = BehaviorRelay.create<String>()
	internal val birthDateRelay = BehaviorRelay.create<Long>()
	internal val birthPlaceRelay = BehaviorRelay.create<String>()
	internal val innRelay = BehaviorRelay.create<String>()

	internal val passportNumberRelay = BehaviorRelay.create<String>()
	internal val passportDateRelay = BehaviorRelay.create<Long>()
	internal val passportIssuerCodeRelay = BehaviorRelay.create<String>()
	internal val passportIssuerNameRelay = BehaviorRelay.create<String>()

	internal val streetRelay = BehaviorRelay.create<String>()
	internal val townRelay = BehaviorRelay.create<String>()
	internal val zipRelay = BehaviorRelay.create<String>()
	internal val buildingRelay = BehaviorRelay.create<String>()
	internal val entranceRelay = BehaviorRelay.create<String>()
	internal val aptRelay = BehaviorRelay.create<String>()

	internal val phoneRelay = BehaviorRelay.create<String>()
	internal val emailRelay = BehaviorRelay.create<String>()
	internal val passwordRelay = BehaviorRelay.create<String>()
	internal val passwordConfirmationRelay = BehaviorRelay.create<String>()
	internal val rulesConfirmationRelay = BehaviorRelay.create<Boolean>()
	/**
	 * Unlike the other inputs, this relay starts at false, so a reader gets a value even if the
	 * checkbox is never touched.
	 */
	internal val emailConfirmationRelay = BehaviorRelay.createDefault(false)

	/**
	 * No validation pipeline is attached to the photo relays in init.
	 */
	internal val photo1Relay = BehaviorRelay.create<ByteArray>()
	internal val photo2Relay = BehaviorRelay.create<ByteArray>()
	internal val photo3Relay = BehaviorRelay.create<ByteArray>()

	/**
	 * Each error relay holds the latest error list for one field. It is filled by its pipeline in
	 * init and exposed as a read-only Observable through the matching override below.
	 */
	internal val nameErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()
	internal val lastNameErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()
	internal val middleNameErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()
	internal val birthDateErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()
	/**
	 * Birth place input is validated in init and written here, like entrance errors below; it
	 * takes no part in the combined error flag.
	 */
	private val birtPlacErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()
	internal val innErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()

	internal val passportNumberErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()
	internal val passportDateErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()
	internal val passportIssuerCodeErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()
	internal val passportIssuerNameErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()

	internal val streetErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()
	internal val townErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()
	internal val zipErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()
	internal val buildingErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()
	private val entranceErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()
	internal val aptErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()

	internal val phoneErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()
	internal val emailErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()
	internal val passwordErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()
	internal val passwordConfirmationErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()
	private val rulesConfirmationErrorsRelay = BehaviorRelay.create<List<ViewErrorVO>>()

	/**
	 * A PublishRelay keeps no last value, so an intent accepted before the view subscribes is not
	 * delivered to it later.
	 */
	val urlIntents = PublishRelay.create<UrlPayloadDTO>()

	private var modeRelay = BehaviorRelay.create<ISignUpRemoteOneViewModel.Mode>()

	/**
	 * The mode is exposed as an Observable, so callers can subscribe but cannot push a mode;
	 * setMode is the way to write one.
	 */
	override val mode: Observable<ISignUpRemoteOneViewModel.Mode>
		get() = modeRelay

	override val nameErrors: Observable<List<ViewErrorVO>>
		get() = nameErrorsRelay
	override val lastNameErrors: Observable<List<ViewErrorVO>>
		get() = lastNameErrorsRelay
	override val middleNameErrors: Observable<List<ViewErrorVO>>
		get() = middleNameErrorsRelay
	override val birthDateErrors: Observable<List<ViewErrorVO>>
		get() = birthDateErrorsRelay
	override val innErrors: Observable<List<ViewErrorVO>>
		get() = innErrorsRelay
	/**
	 * This property is the only outside access to the private birth-place error relay.
	 */
	override val birthPlaceErrors: Observable<List<ViewErrorVO>>
		get() = birtPlacErrorsRelay
	override val passportNumberErrors: Observable<List<ViewErrorVO>>
		get() = passportNumberErrorsRelay
	override val passportDateErrors: Observable<List<ViewErrorVO>>
		get() = passportDateErrorsRelay
	override val passportIssuerCodeErrors: Observable<List<ViewErrorVO>>
		get() = passportIssuerCodeErrorsRelay
	override val passportIssuerNameErrors: Observable<List<ViewErrorVO>>
		get() = passportIssuerNameErrorsRelay
	override val phoneErrors: Observable<List<ViewErrorVO>>
		get() = phoneErrorsRelay
	override val emailErrors: Observable<List<ViewErrorVO>>
		get() = emailErrorsRelay
	override val passwordErrors: Observable<List<ViewErrorVO>>
		get() = passwordErrorsRelay
	override val passwordConfirmationErrors: Observable<List<ViewErrorVO>>
		get() = passwordConfirmationErrorsRelay

	override val townErrors: Observable<List<ViewErrorVO>>
		get() = townErrorsRelay
	override val zipErrors: Observable<List<ViewErrorVO>>
		get() = zipErrorsRelay
	override val streetErrors: Observable<List<ViewErrorVO>>
		get() = streetErrorsRelay
	override val buldingErrors: Observable<List<ViewErrorVO>>
		get() = buildingErrorsRelay
	override val entranceErrors: Observable<List<ViewErrorVO>>
		get() = entranceErrorsRelay
	override val aptErrors: Observable<List<ViewErrorVO>>
		get() = aptErrorsRelay


	init {
		// Each pair below maps raw input to an error list through a closure object. It then calls
		// runAsync with an accept into the field's error relay, plus a second closure object as
		// the second argument.
		val nameErrors: Observable<List<ViewErrorVO>> = nameRelay.map(SignUpRemoteOneViewModelClosure)
		nameErrors.runAsync({ nameErrorsRelay.accept(it) }, SignUpRemoteOneViewModelClosure3)

		val lastNameErrors: Observable<List<ViewErrorVO>> = lastNameRelay.map(SignUpRemoteOneViewModelClosure4)
		lastNameErrors.runAsync({ lastNameErrorsRelay.accept(it) }, SignUpRemoteOneViewModelClosure6)

		val middleNameErrors: Observable<List<ViewErrorVO>> = middleNameRelay.map(SignUpRemoteOneViewModelClosure7)
		middleNameErrors.runAsync({ middleNameErrorsRelay.accept(it) }, SignUpRemoteOneViewModelClosure9)

		val birthDateErrors: Observable<List<ViewErrorVO>> = birthDateRelay.map(SignUpRemoteOneViewModelClosure10)
		birthDateErrors.runAsync({ birthDateErrorsRelay.accept(it) }, SignUpRemoteOneViewModelClosure12)

		// Birth place reuses Closure25, the same mapper as the passport issuer name, and Closure12
		// as its second argument, as birth date does.
		val birthPlaceErrors: Observable<List<ViewErrorVO>> = birthPlaceRelay.map(SignUpRemoteOneViewModelClosure25)
		birthPlaceErrors.runAsync({ birtPlacErrorsRelay.accept(it) }, SignUpRemoteOneViewModelClosure12)

		val innErrors: Observable<List<ViewErrorVO>> = innRelay.map(SignUpRemoteOneViewModelClosure13)
		innErrors.runAsync({ innErrorsRelay.accept(it) }, SignUpRemoteOneViewModelClosure15)

		val passportNumberErrors: Observable<List<ViewErrorVO>> = passportNumberRelay.map(SignUpRemoteOneViewModelClosure16)
		passportNumberErrors.runAsync({ passportNumberErrorsRelay.accept(it) }, SignUpRemoteOneViewModelClosure18)

		val passportDateErrors: Observable<List<ViewErrorVO>> = passportDateRelay.map(SignUpRemoteOneViewModelClosure19)
		passportDateErrors.runAsync({ passportDateErrorsRelay.accept(it) }, SignUpRemoteOneViewModelClosure21)

		val passportIssuerCodeErrors: Observable<List<ViewErrorVO>> = passportIssuerCodeRelay.map(SignUpRemoteOneViewModelClosure22)
		passportIssuerCodeErrors.runAsync({ passportIssuerCodeErrorsRelay.accept(it) }, SignUpRemoteOneViewModelClosure24)

		val passportIssuerNameErrors: Observable<List<ViewErrorVO>> = passportIssuerNameRelay.map(SignUpRemoteOneViewModelClosure25)
		passportIssuerNameErrors.runAsync({ passportIssuerNameErrorsRelay.accept(it) }, SignUpRemoteOneViewModelClosure27)

		val townErrors: Observable<List<ViewErrorVO>> = townRelay.map(SignUpRemoteOneViewModelClosure28)
		townErrors.runAsync({ townErrorsRelay.accept(it) }, SignUpRemoteOneViewModelClosure30)
		val streetErrors: Observable<List<ViewErrorVO>> = streetRelay.map(SignUpRemoteOneViewModelClosure31)
		streetErrors.runAsync({ streetErrorsRelay.accept(it) }, SignUpRemoteOneViewModelClosure33)
		val zipErrors: Observable<List<ViewErrorVO>> = zipRelay.map(SignUpRemoteOneViewModelClosure34)
		zipErrors.runAsync({ zipErrorsRelay.accept(it) }, SignUpRemoteOneViewModelClosure36)
		val buildingErrors: Observable<List<ViewErrorVO>> = buildingRelay.map(SignUpRemoteOneViewModelClosure37)
		buildingErrors.runAsync({ buildingErrorsRelay.accept(it) }, SignUpRemoteOneViewModelClosure39)
		// Entrance errors go to a private relay that is readable only through entranceErrors.
		val entranceErrors: Observable<List<ViewErrorVO>> = entranceRelay.map(SignUpRemoteOneViewModelClosure40)
		entranceErrors.runAsync({ entranceErrorsRelay.accept(it) }, SignUpRemoteOneViewModelClosure42)
		val aptErrors: Observable<List<ViewErrorVO>> = aptRelay.map(SignUpRemoteOneViewModelClosure43)
		aptErrors.runAsync({ aptErrorsRelay.accept(it) }, SignUpRemoteOneViewModelClosure45)

		val phoneErrors: Observable<List<ViewErrorVO>> = phoneRelay.map(SignUpRemoteOneViewModelClosure46)
		phoneErrors.runAsync({ phoneErrorsRelay.accept(it) }, SignUpRemoteOneViewModelClosure48)

		val emailErrors: Observable<List<ViewErrorVO>> = emailRelay.map(SignUpRemoteOneViewModelClosure49)
		emailErrors.runAsync({ emailErrorsRelay.accept(it) }, SignUpRemoteOneViewModelClosure51)

		val passwordErrors: Observable<List<ViewErrorVO>> = passwordRelay.map(SignUpRemoteOneViewModelClosure52)
		passwordErrors.runAsync({ passwordErrorsRelay.accept(it) }, SignUpRemoteOneViewModelClosure54)

		// These mapped confirmation errors are not sent to a relay on their own; they only feed
		// the combination below.
		val confirmationPasswordErrors =
			passwordConfirmationRelay.map(SignUpRemoteOneViewModelClosure55)

		// confirmation errors are recomputed whenever the password or a non-filtered confirmation changes
		val innFromZipsObservable: Observable<List<ViewErrorVO>> =
			Observable.combineLatest(
				confirmationPasswordErrors,
				passwordRelay,
				passwordConfirmationRelay.filter(SignUpRemoteOneViewModelClosure56),
				SignUpRemoteOneViewModelClosure57)
		// combineLatest emits only after all three sources have emitted once. For example, if the
		// user types a confirmation first, nothing is emitted until a password arrives. After
		// that, each new password re-runs Closure57 with the latest confirmation values. This
		// runAsync call passes no second argument.
		innFromZipsObservable.runAsync({ passwordConfirmationErrorsRelay.accept(it) })

		// Mode values are handled by a Closure59 instance built with this model, which can
		// subscribe further pipelines through the internal runAsync below.
		modeRelay.runAsync(SignUpRemoteOneViewModelClosure59(this))
	}

	/** Lets SignUpRemoteOneViewModelClosure59 subscribe its per-mode pipelines in this model's container. */
	internal fun <T> runAsync(source: Observable<T>, onNext: (T) -> Unit) = source.runAsync(onNext)

	override val openUrlIntent: Observable<UrlPayloadDTO>
		get() = urlIntents

	/**
	 * This method maps a tapped action in the rules text to a URL and a title resource, then emits
	 * the result on urlIntents. The when covers each Action but throws IllegalStateException for
	 * GDPR, so nothing is emitted for that case.
	 */
	override fun acceptRulesConfirmationAction(action: ActionStringParser.Action) {
		val dto: UrlPayloadDTO = when (action) {
			// rulesUrl and publicOffer pass through orEmpty, which turns null into an empty
			// string, while userConsentUrl is passed as is.
			ActionStringParser.Action.SHOW_RULES -> UrlPayloadDTO(
				appFeatures.rulesUrl.orEmpty(),
				R.string.section_rules
			)
			ActionStringParser.Action.SHOW_PUBLIC_OFFER -> UrlPayloadDTO(
				appFeatures.publicOffer.orEmpty(),
				R.string.section_public_offer
			)
			ActionStringParser.Action.SHOW_AGREEMENT -> UrlPayloadDTO(
				appFeatures.userConsentUrl,
				R.string.section_user_consent
			)
			ActionStringParser.Action.GDPR -> throw IllegalStateException("This action is not supported at this screen")
		}
		urlIntents.accept(dto)
	}

	/**
	 * The accepted mode reaches the Closure59 handling set up in init. Equal modes sent twice are
	 * both emitted, because BehaviorRelay does not filter duplicates.
	 */
	override fun setMode(mode: ISignUpRemoteOneViewModel.Mode) {
		modeRelay.accept(mode)
	}

	/**
	 * Each call replaces any previously accepted image for slot 1, since the relay keeps only its
	 * latest value.
	 */
	override fun acceptPhoto1(file: ByteArray) {
		photo1Relay.accept(file)
	}

	override fun acceptPhoto2(file: ByteArray) {
		photo2Relay.accept(file)
	}

	override fun acceptPhoto3(file: ByteArray) {
		photo3Relay.accept(file)
	}

	/**
	 * The flag is stored as given; no pipeline in init reads rulesConfirmationRelay.
	 */
	override fun acceptRulesConfirmation(isConfirmed: Boolean) {
		rulesConfirmationRelay.accept(isConfirmed)
	}

	override fun acceptEmailNewsConfirmation(checked: Boolean) {
		emailConfirmationRelay.accept(checked)
	}

	override fun acceptAdvertisementConfirmation(advertisementConfirmed: Boolean) {
	}

	/**
	 * Each accept method from here on pushes into its input relay, which re-runs that field's
	 * validation pipeline from init.
	 */
	override fun acceptName(name: String) {
		nameRelay.accept(name)
	}

	override fun acceptLastName(lastName: String) {
		lastNameRelay.accept(lastName)
	}

	override fun acceptMiddleName(middleName: String) {
		middleNameRelay.accept(middleName)
	}

	override fun acceptBirthDate(birthDate: Long) {
		birthDateRelay.accept(birthDate)
	}

	override fun acceptBirthPlace(birthPlace: String) {
		birthPlaceRelay.accept(birthPlace)
	}

	override fun acceptINN(inn: String) {
		innRelay.accept(inn)
	}


	override fun acceptPassportNumber(passportNumber: String) {
		passportNumberRelay.accept(passportNumber)
	}

	override fun acceptPassportDate(passportDate: Long) {
		passportDateRelay.accept(passportDate)
	}

	override fun acceptPassportIssuerCode(code: String) {
		passportIssuerCodeRelay.accept(code)
	}

	override fun acceptPassportIssuerName(issuer: String) {
		passportIssuerNameRelay.accept(issuer)
	}

	/**
	 * The address string goes into the street relay, so it is checked by the street validation
	 * pipeline.
	 */
	override fun acceptAddress(address: String) {
		streetRelay.accept(address)
	}

	override fun acceptTown(townValue: String) {
		townRelay.accept(townValue)
	}

	override fun acceptZip(zipValue: String) {
		zipRelay.accept(zipValue)
	}

	override fun acceptApartment(apartmentValue: String) {
		aptRelay.accept(apartmentValue)
	}

	override fun acceptBuilding(buildingValue: String) {
		buildingRelay.accept(buildingValue)
	}

	override fun acceptEntrance(entranceValue: String) {
		entranceRelay.accept(entranceValue)
	}

	override fun acceptPhone(phone: String) {
		phoneRelay.accept(phone)
	}

	override fun acceptEmail(email: String) {
		emailRelay.accept(email)
	}

	override fun acceptPassword(password: String) {
		passwordRelay.accept(password)
	}

	override fun acceptPasswordConfirmation(confirmation: String) {
		// A confirmation value feeds its own mapped errors. When it passes Closure56, it also
		// feeds the combined check with the password.
		passwordConfirmationRelay.accept(confirmation)
	}

	/**
	 * This data class groups the personal fields into one Serializable value, with generated
	 * equals, hashCode and copy.
	 */
	internal data class PersonalInfoData(
		val name: String,
		val lastName: String,
		val middleName: String,
		val birthDate: Long,
		val birthPlace: String,
		val inn: String
	) : Serializable

	internal data class PassportInfoData(
		val number: String,
		val date: Long,
		val issuesCode: String,
		val issuerName: String
	) : Serializable

	/**
	 * The fields here do not line up one-to-one with the input relays: this holder has region and
	 * house, while the relays have entrance and no region.
	 */
	internal data class AddressInfoData(
		val zip: String,
		val region: String,
		val city: String,
		val street: String,
		val house: String,
		val building: String,
		val flat: String
	) : Serializable

	/**
	 * This holder carries the contact details and credentials and is Serializable, like the
	 * personal, passport and address holders.
	 */
	internal data class ContactsInfoData(
		val phone: String,
		val email: String,
		val password: String,
		val emailAdvertAccepted: Boolean
	) : Serializable

	/**
	 * Unlike the other holders, this one is not Serializable. Its generated equals compares the
	 * ByteArray fields by reference, as Kotlin arrays do.
	 */
	internal data class FilesInfoData(
		val photo1: ByteArray,
		val photo2: ByteArray,
		val photo3: ByteArray
	)
}
