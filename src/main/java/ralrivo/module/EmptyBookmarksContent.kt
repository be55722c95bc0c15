/*
 * Empty-state view for the bookmarks screen: a bookmark symbol followed by an explanatory text,
 * composed in that order into one context. It is a stateless singleton object.
 */
package ralrivo.module

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Image
import skip.ui.LocalizedStringKey
import skip.ui.Text
import skip.ui.View

internal object EmptyBookmarksContent : View {
    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            Image(systemName = "bookmark").Compose(composectx)
            Text(LocalizedStringKey(stringLiteral = "Bus stops and train stations you bookmark will appear here for easy viewing.")).Compose(composectx)
            ComposeResult.ok
        }
    }
}
