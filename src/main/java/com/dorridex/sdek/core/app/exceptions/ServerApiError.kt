/*
 * Holds an error reply from the server: the HTTP status, an optional status code, message texts,
 * an error code, and lists of errors, alerts and warnings. Callers get display text from one of
 * two message getters, which use different priority orders, or find an alert by its code. The
 * parcel constructor must read fields in the same order that writeToParcel writes them, with an
 * int flag before the nullable status code and before the alert list.
 */
package com.dorridex.sdek.core.app.exceptions

import android.os.Parcel
import android.os.Parcelable
import com.dorridex.sdek.core.app.exceptions.servererrors.ServerApiAlert
import com.dorridex.sdek.core.app.exceptions.servererrors.ValidationError
import com.dorridex.sdek.core.utils.isNotNullOrBlank

class ServerApiError(
  val httpStatusCode: Int,
  val statusCode: Int?,
  private val error: String?,
  private val errorRichText: String?,
  val errorCode: String?,
  val errors: List<String>?,
  val alerts: List<ServerApiAlert>?,
  val warnings: List<String>?
) : Parcelable {

  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.createStringArrayList(),
    parcel.readInt().let {
        // Alerts are read back as a flag, then a count, then each alert's own parcel form in
        // order.
        if(it == 0) null
        else parcel.readInt().let { size -> ArrayList<ServerApiAlert>(size).apply { repeat(size) { add(ServerApiAlert.CREATOR.createFromParcel(parcel)) } } }
      },
    parcel.createStringArrayList()
  )

  /**
   * Built on first access; it is null only when errors, alerts and warnings are all null, so an
   * empty list still gives a ValidationError.
   */
  private val validationError: ValidationError? by lazy {
    if (errors == null && alerts == null && warnings == null) {
      null
    } else {
      ValidationError(errors, alerts, warnings)
    }
  }

  /**
   * Returns the first match in this order: a non-blank error, the first entry of errors, an empty
   * string if alerts is non-empty, or null; for example, error=" " with errors=["a","b"] gives
   * "a".
   */
  fun getErrorMessageStrict(): String? {
    return error.takeIf { it.isNotNullOrBlank() }
      ?: errors?.firstNotNullOfOrNull { it }
      ?: if (alerts?.isNotEmpty() == true) "" else null
  }

  /**
   * Unlike the strict getter, this joins all errors, or all warnings, with line breaks and falls
   * back to the first alert's message; errors=["a","b"] gives "a\nb".
   */
  fun getErrorMessage(): String? {
    return when {
      error.isNotNullOrBlank() -> error
      errors.isNullOrEmpty().not() -> errors?.joinToString("\n")
      warnings.isNullOrEmpty().not() -> warnings?.joinToString("\n")
      alerts.isNullOrEmpty().not() -> alerts?.first()?.message
      else -> null
    }
  }

  /**
   * Compares codes ignoring case; returns null when alerts is null or no code matches.
   */
  fun getAlertByCode(code: String) = alerts?.find { it.code.equals(code, ignoreCase = true) }

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ServerApiError) return false
    if (httpStatusCode != other.httpStatusCode) return false
    if (statusCode != other.statusCode) return false
    if (error != other.error) return false
    if (errorRichText != other.errorRichText) return false
    if (errorCode != other.errorCode) return false
    if (errors != other.errors) return false
    if (alerts != other.alerts) return false
    if (warnings != other.warnings) return false

    return true
  }

  override fun hashCode(): Int {
    var result = httpStatusCode
    result = 31 * result + (statusCode ?: 0)
    result = 31 * result + (error?.hashCode() ?: 0)
    result = 31 * result + (errorRichText?.hashCode() ?: 0)
    result = 31 * result + (errorCode?.hashCode() ?: 0)
    result = 31 * result + (errors?.hashCode() ?: 0)
    result = 31 * result + (alerts?.hashCode() ?: 0)
    result = 31 * result + (warnings?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ServerApiError(httpStatusCode=$httpStatusCode, statusCode=$statusCode, error=$error, errorRichText=$errorRichText, errorCode=$errorCode, errors=$errors, alerts=$alerts, warnings=$warnings)"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(httpStatusCode)
    // Writes a flag of 1 or 0, then the value only when it is present.
    parcel.writeInt(statusCode.let { if (it == null) 0 else 1 })
    statusCode?.let(parcel::writeInt)
    parcel.writeString(error)
    parcel.writeString(errorRichText)
    parcel.writeString(errorCode)
    parcel.writeStringList(errors)
    parcel.writeInt(alerts.let { if (it == null) 0 else 1 })
    alerts?.also { parcel.writeInt(it.size); it.forEach { it.writeToParcel(parcel, flags) } }
    parcel.writeStringList(warnings)
  }


  companion object CREATOR : Parcelable.Creator<ServerApiError> {
    override fun createFromParcel(parcel: Parcel): ServerApiError {
      return ServerApiError(parcel)
    }

    override fun newArray(size: Int): Array<ServerApiError?> {
      return arrayOfNulls(size)
    }
  }
}
