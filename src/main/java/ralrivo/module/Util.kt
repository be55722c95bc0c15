/*
 * Holds app-wide values: build flags and version data read from the installed package through
 * ProcessInfo's androidContext, and fixed link and account strings exposed as String.Companion
 * extensions. The package-derived values are file-level properties, so they are all computed
 * together the first time any value of this file is touched, and androidContext must be set by
 * then, as the tests do before anything else. Each string extension only returns its private
 * constant, so callers write String.websiteURLString and the like.
 */
package ralrivo.module

import skip.lib.linvoke
import skip.lib.sref

/**
 * Computed once, when this file's values are first used; true only when the installed package is
 * marked debuggable.
 */
internal val isDebugBuild: Boolean = linvoke {
    (skip.foundation.ProcessInfo.processInfo.androidContext.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0
}

/**
 * Always false on Android.
 */
internal fun isTestFlightBuild(): Boolean {
    // Fixed answer; nothing here inspects how the app was installed.
    return false
}

/**
 * Null when the installed package declares no versionName; computed once, like isDebugBuild.
 */
internal val appVersion: String? = linvoke {
    val context = skip.foundation.ProcessInfo.processInfo.androidContext.sref()
    // androidContext must be set before first access; versionName comes straight from the
    // installed package.
    context.packageManager.getPackageInfo(context.packageName, android.content.pm.PackageManager.GET_META_DATA).versionName
}

/**
 * Computed once, like appVersion, from the same package lookup.
 */
internal val buildNumber: Int? = linvoke {
    val context = skip.foundation.ProcessInfo.processInfo.androidContext.sref()
    // The package's integer versionCode.
    context.packageManager.getPackageInfo(context.packageName, android.content.pm.PackageManager.GET_META_DATA).versionCode
}

/**
 * Extensions on String.Companion let callers write String.appStoreID.
 */
internal val String.Companion.appStoreID: String
    get() = appStoreIDValue

private val appStoreIDValue = "YOUR_APP_STORE_ID"

/**
 * The review link; it differs from appStoreURLString only by the write-review action query.
 */
internal val String.Companion.appStoreReviewURLString: String
    get() = appStoreReviewURLStringValue

/**
 * The review and share URLs repeat the app store id text; keep them in step with appStoreIDValue.
 */
private val appStoreReviewURLStringValue = "https://apps.apple.com/app/idYOUR_APP_STORE_ID?action=write-review"

internal val String.Companion.appStoreURLString: String
    get() = appStoreURLStringValue

private val appStoreURLStringValue = "https://apps.apple.com/app/idYOUR_APP_STORE_ID"

/**
 * A third store link carrying its own query parameters; it repeats the same id text as the others.
 */
internal val String.Companion.appStoreURLString_SHARE_SETTINGS: String
    get() = appStoreURLStringShareSettingsValue

private val appStoreURLStringShareSettingsValue = "https://apps.apple.com/app/apple-store/idYOUR_APP_STORE_ID?pt=YOUR_PROVIDER_TOKEN&ct=settings&mt=8"

/**
 * The account URL ends with the text of jcTwitterUsername; keep the two in step.
 */
internal val String.Companion.jcTwitterURLString: String
    get() = jcTwitterURLStringValue

private val jcTwitterURLStringValue = "https://x.com/example_dev"

internal val String.Companion.jcTwitterUsername: String
    get() = jcTwitterUsernameValue

private val jcTwitterUsernameValue = "example_dev"

/**
 * The project account URL ends with the text of twitterUsername; keep the two in step.
 */
internal val String.Companion.twitterURLString: String
    get() = twitterURLStringValue

private val twitterURLStringValue = "https://x.com/example_project"

internal val String.Companion.twitterUsername: String
    get() = twitterUsernameValue

private val twitterUsernameValue = "example_project"

/**
 * The site root, with no path.
 */
internal val String.Companion.websiteURLString: String
    get() = websiteURLStringValue

private val websiteURLStringValue = "https://project.example"
