/*
 * Shows the train information list once the view holds at least one train entry. Until then it
 * shows a loading row with a circular progress spinner and a localized "Loading..." label. Each
 * nested builder closure returns ComposeResult.ok after composing its children.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.ComposeView
import skip.ui.HStack
import skip.ui.LocalizedStringKey
import skip.ui.ProgressView
import skip.ui.ProgressViewStyle
import skip.ui.Spacer
import skip.ui.Text
import skip.ui.VStack

internal class TrainRouteMapContent(private val view: SkipAllTrainRouteMapView) {
    @Composable
    operator fun invoke(composectx: ComposeContext): ComposeResult {
        // An empty trainInfos map is treated as still loading, even if loading has already
        // finished with no results.
        if (view.trainInfos.values.count > 0) {
            ComposeView { composectx -> TrainInfoListContent(view)(composectx) }.Compose(composectx)
        } else {
            // show loading screen
            VStack {
                ComposeBuilder { composectx: ComposeContext ->
                    HStack {
                        ComposeBuilder { composectx: ComposeContext ->
                            ProgressView().progressViewStyle(ProgressViewStyle.circular).Compose(composectx)
                            Text(LocalizedStringKey("Loading...")).Compose(composectx)
                            ComposeResult.ok
                        }
                    }.Compose(composectx)
                    // The Spacer takes the remaining height, pushing the loading row to the top of
                    // the VStack.
                    Spacer().Compose(composectx)
                    ComposeResult.ok
                }
            }.Compose(composectx)
        }
        return ComposeResult.ok
    }
}
