/*
 * Draws the header row for a bus stop, taking all its data from the BusStopHeaderView passed in.
 * The row has a round badge with the route's short name on the route's colour, then the stop text,
 * the direction name and up to three upcoming waiting times. In normal mode it also shows a
 * bookmark button. The button adds or removes the header's bookmark primitive through
 * BookmarkManager and then sends analytics. The button icon is chosen on each render from the
 * current bookmark state.
 */
package ralrivo.module

import skip.lib.Int
import skip.lib.String
import skip.lib.Tuple2
import skip.lib.dictionaryOf
import skip.lib.joined
import skip.ui.Button
import skip.ui.Circle
import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.HStack
import skip.ui.HorizontalAlignment
import skip.ui.Image
import skip.ui.LocalizedStringKey
import skip.ui.ShapeStyle
import skip.ui.Spacer
import skip.ui.Text
import skip.ui.VStack
import skip.ui.VerticalAlignment
import skip.ui.View
import skip.ui.ZStack

class BusStopHeaderRowContent: View {
    /**
     * Source of every value shown: route, stop text, direction name, merged bus updates, mode and
     * bookmark primitive.
     */
    val header: BusStopHeaderView<*, *>

    internal constructor(header: BusStopHeaderView<*, *>) {
        this.header = header
    }

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            HStack(alignment = VerticalAlignment.top, spacing = 8.0) { ->
                ComposeBuilder { composectx: ComposeContext ->
                    ZStack { ->
                        ComposeBuilder { composectx: ComposeContext ->
                            Text(this.header.route.shortName)
                                .font(Font.title2)
                                .shadow(radius = 2.0)
                                .frame(minWidth = 30.0, minHeight = 30.0)
                                .padding()
                                .background(Color.fromHex(hex = this.header.route.color) as ShapeStyle).clipShape(Circle()).Compose(composectx)
                            ComposeResult.ok
                        }
                    }
                        .frame(width = 70.0, height = 70.0).Compose(composectx)
                    VStack(alignment = HorizontalAlignment.leading) { ->
                        ComposeBuilder { composectx: ComposeContext ->
                            Text(this.header.stopString())
                                .font(Font.title3).Compose(composectx)
                            Text(this.header.directionName)
                                .foregroundStyle(Color.secondary).Compose(composectx)
                            // Shows at most the first three merged updates, each converted with
                            // Int and joined with ", " plus " min". For waiting minutes 2, 5, 11
                            // and 14 this reads "2, 5, 11 min".
                            if (this.header.mergedBusUpdates.count > 0) {
                                val interpolation = LocalizedStringKey.StringInterpolation(0, 0)
                                interpolation.appendInterpolation(joined(this.header.mergedBusUpdates.prefix(3).map({ it -> String(Int(it.waitingMinutes)) }), ", "))
                                interpolation.appendLiteral(" min")
                                Text(LocalizedStringKey(interpolation))
                                    .font(Font.title).Compose(composectx)
                            } else {
                                // With no updates, a single space is still drawn in the title
                                // font, so the row keeps the height of the arrivals line.
                                Text(LocalizedStringKey(" "))
                                    .font(Font.title).Compose(composectx)
                            }
                            ComposeResult.ok
                        }
                    }.Compose(composectx)
                    Spacer().Compose(composectx)
                    // The bookmark button appears only in normal mode; in any other mode the row
                    // ends at the spacer.
                    if (this.header.mode == StopHeaderViewMode.normal) {
                        VStack() { ->
                            ComposeBuilder { composectx: ComposeContext ->
                                Button(action = {
                                    // Analytics are sent after the bookmark change, even if it fails
                                    if (BookmarkManager.containsBookmarkPrimitive(primitive = this.header.myBookmarkPrimitive)) {
                                        // The try/finally lets the analytics event still fire if
                                        // removal throws, while the exception itself still
                                        // propagates.
                                        val deferaction: (() -> Unit)? = { ->
                                            Analytics.send("app_RemoveBookmark", dictionaryOf(Tuple2("bookmarkType", "bus")))
                                        }
                                        try {
                                            BookmarkManager.removeBookmarkPrimitive(primitive = this.header.myBookmarkPrimitive)
                                        } finally {
                                            deferaction?.invoke()
                                        }
                                    } else {
                                        // Adding sends the general add event every time and the
                                        // once-only event through sendOnce.
                                        val deferaction: (() -> Unit)? = { ->
                                            Analytics.send("app_AddBookmark", dictionaryOf(Tuple2("bookmarkType", "bus")))
                                            Analytics.sendOnce("app_AddBookmarkOnce")
                                        }
                                        try {
                                            // Wraps the header's primitive in a new Bookmark;
                                            // removal works on the primitive directly.
                                            BookmarkManager.addBookmark(bookmark = Bookmark(prim = this.header.myBookmarkPrimitive))
                                        } finally {
                                            deferaction?.invoke()
                                        }
                                    }
                                }) { ->
                                    ComposeBuilder { composectx: ComposeContext ->
                                        Image(systemName = if (BookmarkManager.containsBookmarkPrimitive(primitive = this.header.myBookmarkPrimitive)) "bookmark.fill" else "bookmark")
                                            .font(Font.system(28.0)).frame(minWidth = 40.0).Compose(composectx)
                                        ComposeResult.ok
                                    }
                                }.foregroundStyle(Color.blue).Compose(composectx)
                                // Pushes the button to the top of its column.
                                Spacer().Compose(composectx)
                                ComposeResult.ok
                            }
                        }.Compose(composectx)
                    }
                    ComposeResult.ok
                }
            }.padding().Compose(composectx)
            // Follows the padded row inside the outer builder.
            Spacer().Compose(composectx)
            ComposeResult.ok
        }
    }
}
