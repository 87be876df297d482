package dk.tv2.android.core.ad.domain.util

// "0" when consent is given, "1" when it is not
internal fun Boolean.parseAsConsent(): String {
    return if (this) "0" else "1"
}
