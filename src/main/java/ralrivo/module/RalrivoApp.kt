package ralrivo.module

import skip.foundation.ProcessInfo
import skip.foundation.SkipLogger
import skip.lib.Int

/**
 * Shared logger; every message carries this subsystem and category for filtering.
 */
val logger: SkipLogger = SkipLogger(subsystem = "net.example.ralrivo-skip2", category = "Ralrivo")

// Android API level read from the process environment, or null when absent or not a number
val androidSDK: Int? = ProcessInfo.processInfo.environment["android.os.Build.VERSION.SDK_INT"]?.let { Int(it) }
