/*
 * Draws the header row of a train stop screen, with every value taken from a TrainStopHeaderView.
 * On the left is a circular badge showing the route's short name on the view's color. Beside it
 * are the stop name, the direction name and the waiting minutes of up to three upcoming arrivals.
 * In normal mode a bookmark button on the right adds or removes this stop through BookmarkManager
 * and reports each change to Analytics. Bookmark state is read again from BookmarkManager both
 * when the button is tapped and when its icon is drawn.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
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
import skip.ui.ZStack

/**
 * Keeps no state of its own, so each composition reflects the header view's current properties.
 */
internal class TrainStopHeaderBody(private val headerView: TrainStopHeaderView) {
    @Composable
    operator fun invoke(composectx: ComposeContext): ComposeResult {
        // Top alignment keeps the badge, the text column and the button lined up along their upper
        // edges.
        HStack(alignment = VerticalAlignment.top, spacing = 8.0) { ->
            ComposeBuilder { composectx: ComposeContext ->
                ZStack { ->
                    ComposeBuilder { composectx: ComposeContext ->
                        Text(headerView.route.shortName)
                            .font(Font.title2)
                            .shadow(radius = 2.0)
                            .frame(minWidth = 30.0, minHeight = 30.0)
                            .padding()
                            .background(headerView.color as ShapeStyle)
                            .clipShape(Circle())
                            .Compose(composectx)
                        ComposeResult.ok
                    }
                }.frame(width = 70.0, height = 70.0).Compose(composectx)
                VStack(alignment = HorizontalAlignment.leading) { ->
                    ComposeBuilder { composectx: ComposeContext ->
                        Text(headerView.stopString()).font(Font.title3).Compose(composectx)
                        Text(headerView.directionName).foregroundStyle(Color.secondary).Compose(composectx)
                        // The first three updates give waiting minutes, for example 3, 7, 12 and
                        // 20 becomes "3, 7, 12 min"; prefix(3) also copes with fewer than three
                        // updates.
                        if (headerView.myTrainUpdates.count > 0) {
                            // Waiting minutes of the next (up to three) arrivals
                            val str = LocalizedStringKey.StringInterpolation(0, 0)
                            str.appendInterpolation(headerView.myTrainUpdates.prefix(3).map({ it -> String(Int(it.waitingMinutes)) }).joined(separator = ", "))
                            str.appendLiteral(" min")
                            Text(LocalizedStringKey(str)).font(Font.title).Compose(composectx)
                        } else {
                            // With no updates a single space is still drawn in title font, so the
                            // column keeps the height of the minutes line.
                            Text(LocalizedStringKey(" ")).font(Font.title).Compose(composectx)
                        }
                        ComposeResult.ok
                    }
                }.Compose(composectx)
                Spacer().Compose(composectx)
                // The bookmark button appears only in normal mode; other modes leave this space
                // empty.
                if (headerView.mode == StopHeaderViewMode.normal) {
                    VStack { ->
                        ComposeBuilder { composectx: ComposeContext ->
                            // Toggles the bookmark of this stop and reports the change
                            Button(action = {
                                if (BookmarkManager.containsBookmarkPrimitive(primitive = headerView.myBookmarkPrimitive)) {
                                    // The finally block sends the removal event even if the
                                    // removal throws, and any exception still propagates
                                    // afterwards.
                                    try {
                                        BookmarkManager.removeBookmarkPrimitive(primitive = headerView.myBookmarkPrimitive)
                                    }
                                    finally {
                                        Analytics.send("app_RemoveBookmark", parameters = dictionaryOf(Tuple2("bookmarkType", "train")))
                                    }
                                } else {
                                    try {
                                        BookmarkManager.addBookmark(bookmark = Bookmark(prim = headerView.myBookmarkPrimitive))
                                    }
                                    finally {
                                        // Every add sends app_AddBookmark, and sendOnce is also
                                        // called with app_AddBookmarkOnce.
                                        Analytics.send("app_AddBookmark", parameters = dictionaryOf(Tuple2("bookmarkType", "train")))
                                        Analytics.sendOnce("app_AddBookmarkOnce")
                                    }
                                }
                            }) { ->
                                ComposeBuilder { composectx: ComposeContext ->
                                    Image(systemName = if (BookmarkManager.containsBookmarkPrimitive(primitive = headerView.myBookmarkPrimitive)) "bookmark.fill" else "bookmark").font(Font.system(size = 28.0)).frame(minWidth = 40.0).Compose(composectx)
                                    ComposeResult.ok
                                }
                            }.foregroundStyle(Color.blue).Compose(composectx)
                            // The spacer below pushes the button to the top of its column, in line
                            // with the badge.
                            Spacer().Compose(composectx)
                            ComposeResult.ok
                        }
                    }.Compose(composectx)
                }
                ComposeResult.ok
            }
        }.padding().Compose(composectx)
        // This spacer follows the padded row and takes up the space left below the header.
        Spacer().Compose(composectx)
        return ComposeResult.ok
    }
}
