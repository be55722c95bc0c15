/*
 * Renders the alerts of one general alert type as a list, with the type as the navigation title.
 * Each row goes through alertItemBody, which renders only the general sub-level case and passes
 * its data to alertDataView. alertDataView stacks the title, an optional location line, the
 * description and a muted expiry line. Missing text fields fall back to empty strings, so rows
 * still render when data is sparse.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.lib.Array
import skip.lib.count
import skip.lib.joined
import skip.lib.split
import skip.lib.sref
import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.HorizontalAlignment
import skip.ui.List
import skip.ui.LocalizedStringKey
import skip.ui.Text
import skip.ui.TextAlignment
import skip.ui.VStack
import skip.ui.View

/**
 * The entries of one general alert type, under the type as title.
 */
internal class SkipGeneralAlertsView: View {
    internal val type: String
    internal val children: Array<SkipAlertItem>

    constructor(type: String, children: Array<SkipAlertItem>) {
        this.type = type
        this.children = children.sref()
    }

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            List(children) { alert: SkipAlertItem ->
                ComposeBuilder { composectx: ComposeContext -> alertItemBody(composectx, alert) }
            }.navigationTitle(type).Compose(composectx)
        }
    }
}

@Composable
internal fun alertItemBody(composectx: ComposeContext, alert: SkipAlertItem): ComposeResult {
    val type = alert.item
    // Items of any other case compose nothing but still return ok, which leaves an empty row in
    // the list.
    when (type) {
        is SkipAlertType.GeneralSubLevelCase -> VStack(HorizontalAlignment.leading, 10.0) {
            alertDataView(type.associated0)
        }.Compose(composectx)
        else -> {
        }
    }
    return ComposeResult.ok
}

/**
 * Returns a builder rather than composing directly; alertItemBody composes it inside a
 * leading-aligned VStack with spacing 10.
 */
internal fun alertDataView(d: MartaRouterV6.GetGeneralAlertsOutputType.Alerts.Data): View = ComposeBuilder { composectx: ComposeContext ->
    Text(d.title ?: "").multilineTextAlignment(TextAlignment.leading).font(Font.title3).bold().Compose(composectx)

    // The location line is skipped when the location is null or empty, so the description follows
    // the title directly.
    if (d.location != null && (d.location?.let({ it.count }) ?: 0) > 0) {
        Text(LocalizedStringKey(LocalizedStringKey.StringInterpolation(0, 0).apply {
            appendLiteral("Location: ")
            appendInterpolation(d.location ?: "")
        })).multilineTextAlignment(TextAlignment.leading).Compose(composectx)
    }

    Text(d.desc ?: "").multilineTextAlignment(TextAlignment.leading).Compose(composectx)

    // Date and time parts of the expiry timestamp are shown separated by " - "
    Text(LocalizedStringKey(LocalizedStringKey.StringInterpolation(0, 0).apply {
        appendLiteral("Expires: ")
        // A value with no 'T' passes through unchanged, and a null expiry shows only "Expires: ".
        appendInterpolation((d.expiryDate ?: "").split('T').joined(" - "))
    })).multilineTextAlignment(TextAlignment.leading).foregroundStyle(Color.secondary).Compose(composectx)
    ComposeResult.ok
}
