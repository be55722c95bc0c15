/*
 * Places PhoneContent's icon and text side by side in an HStack; CallButton uses this as its
 * button label.
 */
package ralrivo.module

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HStack
import skip.ui.View

internal object PhoneRow {
    fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            HStack { ->
                PhoneContent.body()
            }.Compose(composectx)
            ComposeResult.ok
        }
    }
}
