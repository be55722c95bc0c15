/*
 * Places MobilityPhoneLabel's icon and number side by side in an HStack to serve as
 * MobilityPhoneButton's label. SchedulingPhoneRow repeats this same layout.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HStack
import skip.ui.View

internal object MobilityPhoneRow : View {
    @Composable
    override fun Compose(composectx: ComposeContext): ComposeResult {
        HStack(content = { ComposeBuilder { composectx: ComposeContext -> MobilityPhoneLabel.Compose(composectx) } }).Compose(composectx)
        return ComposeResult.ok
    }
}
