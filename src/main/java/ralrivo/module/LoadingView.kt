/*
 * A view modifier that, while isLoading is true, shows a circular progress indicator beside a
 * Loading text in place of the modified content, and otherwise composes that content unchanged.
 * The loadingView extension is the shorthand for applying it.
 */
package ralrivo.module

import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HStack
import skip.ui.LocalizedStringKey
import skip.ui.ProgressView
import skip.ui.ProgressViewStyle
import skip.ui.Spacer
import skip.ui.Text
import skip.ui.VStack
import skip.ui.View
import skip.ui.ViewModifier

class LoadingView: ViewModifier {
    internal val isLoading: Boolean

    constructor(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    override fun body(content: View): View {
        return ComposeBuilder { composectx: ComposeContext ->
            if (isLoading) {
                // The Spacers above and below the HStack push the indicator row to the vertical
                // center.
                VStack { ->
                    ComposeBuilder { composectx: ComposeContext ->
                        Spacer().Compose(composectx)
                        HStack { ->
                            ComposeBuilder { composectx: ComposeContext ->
                                ProgressView().progressViewStyle(ProgressViewStyle.circular).Compose(composectx)
                                Text(LocalizedStringKey("Loading...")).Compose(composectx)
                                ComposeResult.ok
                            }
                        }.Compose(composectx)
                        Spacer().Compose(composectx)
                        ComposeResult.ok
                    }
                }.Compose(composectx)
            } else {
                // The wrapped content is composed only in this branch, so nothing of it is
                // rendered while loading.
                content.Compose(composectx)
            }
            ComposeResult.ok
        }
    }

    companion object {
    }
}

fun View.loadingView(isLoading: Boolean): View {
    return modifier(LoadingView(isLoading))
}
