package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HStack
import skip.ui.View

/**
 * Lays out MobilityPhoneLabel's views in a horizontal row. It serves as the scheduling phone
 * button's label.
 */
internal object SchedulingPhoneRow : View {
    @Composable
    override fun Compose(composectx: ComposeContext): ComposeResult {
        HStack(content = { ComposeBuilder { composectx: ComposeContext -> MobilityPhoneLabel.Compose(composectx) } }).Compose(composectx)
        return ComposeResult.ok
    }
}
