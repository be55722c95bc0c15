/*
 * Returns a composable that renders a route section with a summary row, an optional cancellations
 * link and a segmented direction picker, all read from the given RouteView. Each nested
 * ComposeBuilder lambda composes its children into the context it is passed and ends by returning
 * ComposeResult.ok.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.Binding
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Edge
import skip.ui.HStack
import skip.ui.NavigationLink
import skip.ui.Picker
import skip.ui.PickerStyle
import skip.ui.Section
import skip.ui.VStack

/**
 * Builds a section whose header is RouteScheduleInfoText and whose body is one vertical stack.
 */
internal fun RouteViewSectionContent(routeView: RouteView): @Composable (ComposeContext) -> ComposeResult = { composectx: ComposeContext ->
    Section(header = { RouteScheduleInfoText }, content = {
        ComposeBuilder { composectx: ComposeContext ->
            VStack {
                ComposeBuilder { composectx: ComposeContext ->
                    HStack {
                        RouteSummaryContent(routeView)
                    }.Compose(composectx)
                    // The link appears only when at least one cancellation exists, so a count of
                    // zero hides it.
                    if (routeView.cancellationCount > 0) {
                        NavigationLink({ RouteCancellationsContent(routeView) }, {
                            RouteCancellationBannerContent(routeView)
                        }).Compose(composectx)
                    }
                    // The binding reads and writes the route view's direction through its wrapped
                    // value, so a segment the user picks is stored back on the route view.
                    Picker(Binding({ routeView._direction.wrappedValue }, { newValue -> routeView._direction.wrappedValue = newValue }), {
                        RouteDirectionTabsContent(routeView)
                    }, { RouteServiceTypeLabelContent })
                        .pickerStyle(PickerStyle.segmented)
                        .padding(Edge.Set.of(Edge.Set.leading, Edge.Set.trailing))
                        .Compose(composectx)
                    ComposeResult.ok
                }
            }.Compose(composectx)
            ComposeResult.ok
        }
    }).Compose(composectx)
    ComposeResult.ok
}
