package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Section
import skip.ui.View

internal class StopTimetableViewContent(private val view: StopTimetableView): View {
    @Composable
    override fun Compose(context: ComposeContext): ComposeResult {
        // The header (route badge, stop, service picker) and the body (stop times) both wrap the
        // same view instance.
        Section(header = { ComposeBuilder { composectx: ComposeContext -> StopTimetableHeaderContent(view)(composectx) } }, content = { ComposeBuilder { composectx: ComposeContext -> StopTimetableStopTimesContent(view)(composectx) } }).Compose(context)
        return ComposeResult.ok
    }
}
