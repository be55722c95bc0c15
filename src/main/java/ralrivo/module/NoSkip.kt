package ralrivo.module

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.View

/// Composes this view as it is; `content` is not applied.
fun <Content : View> View.noSkip(content: (View) -> Content): View {
    // The ComposeBuilder composes the receiver directly, and `content` is never called.
    return ComposeBuilder { composectx: ComposeContext -> this.Compose(composectx) }
}
