/*
 * Draws one route row: a colored dot, the route's short and long names stacked in a column, an
 * optional cancellation line, and a Spacer that pushes everything to the leading edge. Every value
 * comes from the RouteCellView passed in. Whether cancellation is null decides if the warning line
 * appears at all, while cancellationCount supplies the number it shows. The content holds no state
 * of its own and rebuilds from those properties on each composition.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.Circle
import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Edge
import skip.ui.Font
import skip.ui.HStack
import skip.ui.HorizontalAlignment
import skip.ui.Image
import skip.ui.LocalizedStringKey
import skip.ui.Spacer
import skip.ui.Text
import skip.ui.VStack

// MARK: - RouteCellView

internal class RouteCellViewContent(
    private val routeCellView: RouteCellView
) {
    @Composable
    operator fun invoke(
        composectx: ComposeContext
    ): ComposeResult {
        HStack {
            // The dot's fill is parsed from route.color with Color.fromHex. Its fixed 15-point
            // frame and trailing padding keep it apart from the text column.
            ComposeBuilder { composectx: ComposeContext ->
                Circle().fill(Color.fromHex(routeCellView.route.color)).frame(
                    width = 15.0,
                    height = 15.0
                ).padding(Edge.Set.of(Edge.Set.trailing)).Compose(composectx)
                // Leading alignment left-justifies both names and the cancellation row within the
                // column.
                VStack(alignment = HorizontalAlignment.leading) {
                    ComposeBuilder { composectx: ComposeContext ->
                        Text(
                            routeCellView.route.shortName
                        ).font(Font.largeTitle).bold().Compose(composectx)
                        Text(routeCellView.route.longName).font(Font.callout).Compose(
                            composectx
                        )
                        // The warning row depends only on cancellation being non-null. A non-null
                        // cancellation with a count of zero still renders and reads 0
                        // cancellations.
                        if (routeCellView.cancellation != null) {
                            HStack {
                                ComposeBuilder { composectx: ComposeContext ->
                                    Image(
                                        systemName = "exclamationmark.circle.fill"
                                    ).foregroundStyle(Color.red).font(
                                        Font.system(size = 15.0)
                                    ).bold().frame(width = 16.0, height = 16.0).Compose(
                                        composectx
                                    )
                                    Text(
                                        LocalizedStringKey(
                                            LocalizedStringKey.StringInterpolation(
                                                literalCapacity = 0,
                                                interpolationCount = 0
                                            ).apply {
                                                // The label is built as an interpolated localized
                                                // key in this order: the count, then the literal
                                                // word, then a plural suffix.
                                                appendInterpolation(routeCellView.cancellationCount)
                                                appendLiteral(" cancellation")
                                                // Adds s for every count except 1, so a count of 1
                                                // reads 1 cancellation, 2 reads 2 cancellations and
                                                // 0 reads 0 cancellations.
                                                appendInterpolation(
                                                    if (routeCellView.cancellationCount != 1) "s" else ""
                                                )
                                            }
                                        )
                                    ).font(Font.caption).Compose(composectx)
                                    ComposeResult.ok
                                }
                            }.Compose(composectx)
                        }
                        ComposeResult.ok
                    }
                }.Compose(composectx)
                // The Spacer takes up the remaining width, so the dot and text column stay at the
                // leading edge of the row.
                Spacer().Compose(composectx)
                ComposeResult.ok
            }
        }.Compose(composectx)
        return ComposeResult.ok
    }
}
