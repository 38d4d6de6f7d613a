/*
 * Backs a phone-number input: it keeps the selected country and the digits-only phone number, and
 * it works out whether each edit is typing or a paste before handing the normalised text to a
 * subclass through doShowPhoneNumber. The country list is fetched once, off the main thread, and
 * cached. The current number is then matched to a country in two ways at once: by libphonenumber's
 * region and by the longest prefix match in the cache. The libphonenumber result wins when it is
 * not NULL. Country changes update the flag through setFlagIcon and notify output, and onDestroy
 * must be called to cancel both pending tasks.
 */
package com.dorridex.sdek.core.ui.common.components.atomic.enterphonenumber.xml

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dorridex.sdek.core.app.properties.AppProperties
import com.dorridex.sdek.core.app.properties.AppPropertiesProvider
import com.dorridex.sdek.core.model.domain.country.Country
import com.dorridex.sdek.core.model.domain.phone.FilterMode
import com.dorridex.sdek.core.ui.common.R
import com.dorridex.sdek.core.utils.dip
import com.dorridex.sdek.core.utils.doNothing
import com.dorridex.sdek.core.utils.regex.RegExPatterns
import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import kotlin.math.abs

private const val MAX_COUNTRY_CODE_LENGTH = 4
private const val MIN_COUNTRY_CODE_LENGTH = 1

abstract class BaseEnterPhoneHelper(
    val context: Context,
    val dataSource: EnterPhoneNumberContracts.DataSource,
    val output: EnterPhoneNumberContracts.Output,
    val initialPrefix: String = Country.RUSSIA.phoneCode
) : EnterPhoneNumberContracts.Input {

    /**
     * Throws a ClassCastException on first access if the application context does not implement
     * AppPropertiesProvider.
     */
    protected val appProperties: AppProperties by lazy {
        ((context.applicationContext) as AppPropertiesProvider).appProperties()
    }

    /**
     * Stays null until loadCountries succeeds, and while it is null both country lookups return
     * Country.NULL.
     */
    protected var countriesCache: List<Country>? = null

    /**
     * Only when this is true does a paste containing a single '+' get trimmed and given the
     * country code; otherwise the pasted text is passed on unchanged.
     */
    protected var isCurrentPhoneNumberEmpty = false

    private var loadCountriesTask: Disposable = Disposable.disposed()
    private var searchCountryForPhoneNumberTask: Disposable = Disposable.disposed()

    private var country: Country = Country.RUSSIA
    /**
     * Holds digits only, with no '+', and starts as the default country's code.
     */
    protected var phoneNumber: String = country.phoneCode

    protected val handler: Handler = Handler(Looper.getMainLooper())

    private val phoneUtil: PhoneNumberUtil by lazy {
        PhoneNumberUtil.createInstance(context)
    }

    private val asYouTypeFormatter: AsYouTypeFormatter by lazy {
        phoneUtil.getAsYouTypeFormatter("RU")
    }

    protected fun setCurrentCountry(country: Country) {
        // Ignoring NULL and the already-selected country means the flag and output refresh only on
        // a real change.
        if (country != Country.NULL && country != this.country) {
            setFlagForCountry(country)
            this.country = country
            output.setCountry(this.country)
        }
    }

    override fun onDestroy() {
        loadCountriesTask.dispose()
        searchCountryForPhoneNumberTask.dispose()
    }

    protected fun loadCountries(filterMode: FilterMode, dataSource: EnterPhoneNumberContracts.DataSource) {
        // Makes the fetch happen once per helper. After a failure the cache stays null, so a later
        // call tries again.
        if (countriesCache != null) return

        // Cancels any fetch still running so that two callbacks cannot race to fill the cache.
        loadCountriesTask.dispose()
        loadCountriesTask = dataSource.getCountries(filterMode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    countriesCache = it
                    // The '+' lets libphonenumber read the leading digits as a country calling
                    // code.
                    searchAndSetCountryForPhoneNumber("+$phoneNumber")
                },
                {
                    Timber.e(it)
                }
            )
    }

    @SuppressWarnings("LongMethod")
    protected fun doSetPhoneNumber(rawPhoneNumber: String, countryChanged: Boolean = false) {
        /**
         * number can only be added or deleted by one number symbol, so we assume that
         * if user deleted or added more then one symbol then this is not handmade typing
         */
        val diff = rawPhoneNumber.onlyDigitsPhone().length - phoneNumber.length
        val isEqual = phoneNumber == rawPhoneNumber.onlyDigitsPhone()

        when {
            countryChanged -> {
                phoneNumber = rawPhoneNumber.onlyDigitsPhone()
                doShowPhoneNumber(phoneNumber, isFromKeyboardInput = false)
            }
            // Covers one added digit and any deletion, since every negative difference lands here.
            // For example, with phoneNumber "7900", the input "+7 9001" gives a difference of 1
            // and is treated as typing.
            diff != 0 && diff <= 1 -> doShowPhoneNumber(rawPhoneNumber, isFromKeyboardInput = true)
            // Same length but different digits means the text was replaced, for example by a paste
            // over a selection.
            diff == 0 && !isEqual -> doSetPhoneNumberOnPasteFromBuffer(rawPhoneNumber)
            diff > 1 -> doSetPhoneNumberOnPasteFromBuffer(rawPhoneNumber)
        }
    }

    @SuppressWarnings("LongMethod", "CyclomaticComplexMethod")
    private fun doSetPhoneNumberOnPasteFromBuffer(rawPhoneNumber: String) {
        val countOfPluses = countPlusOccurrences(rawPhoneNumber)
        // Drops the first digit, so pasting "+7 79001234567" into a field already showing 7 leaves
        // "79001234567", which matches the first branch below.
        val suffix = rawPhoneNumber.onlyDigitsPhone().drop(1)

        var resultPhone = rawPhoneNumber

        when {
            // A full 11-digit number starting with 79 is used as it is, without adding a '+'.
            suffix.startsWith("79") && suffix.length == 11 -> {
                resultPhone = suffix
            }
            // With no '+', the paste is taken as a national number. "9009009090" becomes the
            // country code followed by those digits.
            countOfPluses == 0 -> {
                // 9009009090
                resultPhone = country.phoneCode + rawPhoneNumber
            }
            countOfPluses == 1 -> {
                if (isCurrentPhoneNumberEmpty) {
                    var new = rawPhoneNumber

                    // replace all not number symbols except '+'
                    new = RegExPatterns.nonPhoneNumberSymbols.replace(new, "")
                    new = new.removePrefix("+")

                    val countryCodeLength = country.phoneCode.length

                    // Trims leading characters so that the code plus the number fits phoneLength.
                    // For a code "7" and phoneLength 11, pasting "+79001234567" gives 11 - 11 + 1
                    // = 1. The leading 7 is dropped and the code is added back, so the result is
                    // "+79001234567".
                    if (new.length + country.phoneCode.length >= country.phoneLength) {
                        val removedSymbolsCount = new.length - country.phoneLength + countryCodeLength

                        val phoneWithoutExtraSymbols =
                            if (removedSymbolsCount in 0..countryCodeLength) {
                                new.removeRange(0, removedSymbolsCount)
                            } else {
                                new.removeRange(0, abs(removedSymbolsCount))
                            }

                        // cut number to max phone number length including countryCode
                        val resultNumberWithoutExtraSymbols = country.phoneCode + phoneWithoutExtraSymbols.toString()

                        new = resultNumberWithoutExtraSymbols
                    }

                    resultPhone = "+$new"
                }
            }
            else -> {
                // example '+7+9009009090' may happens if number stats with +, we assume that new phone number is
                // what is the after last + symbol
                val newPhoneNumber = rawPhoneNumber.substringAfterLast("+")

                resultPhone = "+$newPhoneNumber"
            }
        }

        // set result number
        doShowPhoneNumber(resultPhone, isFromKeyboardInput = false)
    }

    abstract fun doShowPhoneNumber(phoneNumber: String, isFromKeyboardInput: Boolean)

    @SuppressWarnings("LongMethod")
    protected fun searchAndSetCountryForPhoneNumber(rawPhoneNumber: String) {
        searchCountryForPhoneNumberTask.dispose()
        // Neither source sets a scheduler, so both lookups run on the thread that subscribes.
        // Errors are swallowed and the current country is kept.
        searchCountryForPhoneNumberTask = Single.zip(
            getCountryFromGooglePhoneUtil(rawPhoneNumber),
            getCountryFromCache(rawPhoneNumber),
            { countryFromGoogle, countryFromCache ->
                if (countryFromGoogle == Country.NULL) countryFromCache else countryFromGoogle
            }
        ).subscribe(
            { setCurrentCountry(it) },
            { doNothing() }
        )
    }

    private fun getRegionCodeFromRawPhone(rawPhoneNumber: String): Single<String> {
        return Single.fromCallable(
            {
                getRegionCode(rawPhoneNumber)
            }
        )
    }

    private fun getCountryForRegionCode(regionCode: String): Single<Country> {
        return Single.fromCallable(
            {
                searchCountryWithRegionCode(regionCode)
            }
        )
    }

    private fun getCountryFromGooglePhoneUtil(rawPhoneNumber: String): Single<Country> {
        return getRegionCodeFromRawPhone(rawPhoneNumber)
            .flatMap {
                getCountryForRegionCode(it)
            }
    }

    private fun getCountryFromCache(phoneNumber: String): Single<Country> {
        return Single.fromCallable(
            {
                searchCountryWithPhoneCode(phoneNumber.onlyDigitsPhone())
            }
        )
    }

    private fun getRegionCode(rawPhoneNumber: String): String {
        return try {
            // With an empty default region, only text starting with '+' can be parsed. Anything
            // else throws and maps to Country.NULL.
            val number = phoneUtil.parse(rawPhoneNumber, "")

            phoneUtil.getRegionCodeForNumber(number)
                ?: Country.NULL.code
        } catch (e: NumberParseException) {
            return Country.NULL.code
        }
    }

    private fun searchCountryWithRegionCode(regionCode: String): Country {
        return countriesCache?.firstOrNull { it.code == regionCode }
            ?: Country.NULL
    }

    @SuppressWarnings("ReturnCount")
    private fun searchCountryWithPhoneCode(phone: String): Country {
        if (phone.isEmpty()) return Country.NULL

        // Takes up to the first four digits as the candidate calling code.
        var countryCode = if (phone.length in MIN_COUNTRY_CODE_LENGTH until MAX_COUNTRY_CODE_LENGTH) {
            phone.take(phone.length)
        } else {
            phone.take(MAX_COUNTRY_CODE_LENGTH)
        }

        // Every number starting with 7 is treated as Russia. When Kazakhstan is selected, NULL is
        // returned instead, which setCurrentCountry ignores, so Kazakhstan stays selected.
        if (countryCode.first() == '7') {
            return if (country.code != "KZ") Country.RUSSIA else Country.NULL
        }

        var country: Country? = null

        // Looks for the longest matching prefix. "3806..." tries "3806", then "380", "38" and "3",
        // stopping at the first code found in the cache.
        do {
            country = countriesCache?.firstOrNull { it.phoneCode == countryCode }

            if (country != null) {
                break
            }

            countryCode = countryCode.dropLast(1)
        } while (countryCode.isNotEmpty())

        return country ?: Country.NULL
    }

    protected fun formatPhoneNumber(text: String): String {
        // The formatter keeps state between calls, so it must be reset before the whole number is
        // fed in again.
        asYouTypeFormatter.clear()

        //
        // Sometimes asYouTypeFormatter does not accept non digit symbols,
        // sometimes phone number pasted from buffer with spaces and so on...
        //
        val new = "+" + RegExPatterns.nonDigits.replace(text, "")

        var formattedNumber = ""

        // Only the output after the last digit matters, because each inputDigit call returns the
        // full formatted text so far.
        new.forEach {
            formattedNumber = asYouTypeFormatter.inputDigit(it)
        }

        return formattedNumber.trim()
    }

    abstract fun setFlagIcon(flagEntity: Any)

    protected fun setFlagForCountry(country: Country) {
        val width = context.dip(28)

        // Russia uses a bundled drawable id, while every other country uses a URL string. That is
        // why setFlagIcon takes Any.
        val flag = if (country == Country.RUSSIA) {
            R.drawable.ic_flag_ru
        } else {
            // Adds the flag width in pixels, converted from 28dp, to the end of the flag URL.
            country.getFlagUrl(appProperties.serverAddress) + width
        }

        setFlagIcon(flag)
    }

    @SuppressWarnings("ComplexCondition")
    protected fun String.onlyDigitsPhone(): String {
        return buildString {
            // Char.isDigit accepts any Unicode digit, not just 0 to 9.
            this@onlyDigitsPhone.forEach {
                if (it.isDigit()) {
                    append(it)
                }
            }
        }
    }

    /**
     * Counts '+' characters anywhere in the text, and the count decides which paste rule applies.
     */
    private fun countPlusOccurrences(phoneNumber: String): Int {
        var countOfPluses = 0

        repeat(phoneNumber.length) {
            if (phoneNumber[it] == '+') {
                countOfPluses++
            }
        }
        return countOfPluses
    }
}
