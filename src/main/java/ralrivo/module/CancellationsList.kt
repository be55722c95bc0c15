/*
 * Renders one CancellationSection for each entry of view.cancellations through ForEach. Each
 * section gets the whole view plus its own cancellation.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.ForEach

/// The list of cancellations, one row per cancellation, each identified by
/// the cancellation itself.
@Composable
internal fun CancellationsList(view: BusCancellationsView, composectx: ComposeContext): ComposeResult {
    // Rows are keyed by value, so two equal cancellations get the same id.
    ForEach(view.cancellations, { it }, { c ->
        ComposeBuilder { composectx: ComposeContext ->
            CancellationSection(busCancellationsView = view, cancellation = c).Compose(composectx)
            // Each row's builder reports ok after composing its section, whatever the section
            // returned.
            ComposeResult.ok
        }
    }).Compose(composectx)
    // Always reports ok, whatever the rows returned.
    return ComposeResult.ok
}
