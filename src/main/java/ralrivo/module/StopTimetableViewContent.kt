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
        // Section takes the header builder first and the body second; both wrap the same view
        // instance.
        Section({ ComposeBuilder { StopTimetableViewHeader(view).Compose(it) } }, { ComposeBuilder { StopTimetableViewBody(view).Compose(it) } }).Compose(context)
        return ComposeResult.ok
    }
}
