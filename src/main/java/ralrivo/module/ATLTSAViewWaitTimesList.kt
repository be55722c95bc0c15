/*
 * Builds the ATLTSAView wait-times body as a list with two sections, domestic then international,
 * each listing one row per value in that category. Each row is identified by the value itself.
 * Only the international section has a footer, which holds the disclaimer text. Every builder
 * closure returns ComposeResult.ok after composing its children.
 */
package ralrivo.module

import skip.lib.sref
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.ForEach
import skip.ui.List
import skip.ui.LocalizedStringKey
import skip.ui.Section
import skip.ui.Text
import skip.ui.View

// Shows nothing until wait times have been loaded.
internal fun ATLTSAView.waitTimesList(): View {
    // waitTimes is read through sref() inside the builder, and the List is composed only in the
    // non-null branch of let.
    return ComposeBuilder { composectx: ComposeContext ->
        waitTimes.sref()?.let { waitTimes ->
            List {
                // Both sections are composed in sequence inside one list builder, so domestic
                // always renders above international.
                ComposeBuilder { composectx: ComposeContext ->
                    Section(content = {
                        ComposeBuilder { composectx: ComposeContext ->
                            ForEach(waitTimes.domestic, id = { it }) { w ->
                                ComposeBuilder { composectx: ComposeContext ->
                                    Text(verbatim = w.toString()).Compose(composectx)
                                    // Rows use verbatim text, so each value's toString() is shown
                                    // as is, without any localization lookup.
                                    ComposeResult.ok
                                }
                            }.Compose(composectx)
                            ComposeResult.ok
                        }
                    }, header = {
                        ComposeBuilder { composectx: ComposeContext ->
                            Text(LocalizedStringKey(stringLiteral = "Domestic")).Compose(composectx)
                            ComposeResult.ok
                        }
                    }).Compose(composectx)
                    // The headers and the footer here use LocalizedStringKey, so localized strings
                    // can replace them.
                    Section(content = {
                        ComposeBuilder { composectx: ComposeContext ->
                            ForEach(waitTimes.international, id = { it }) { w ->
                                ComposeBuilder { composectx: ComposeContext ->
                                    Text(verbatim = w.toString()).Compose(composectx)
                                    ComposeResult.ok
                                }
                            }.Compose(composectx)
                            ComposeResult.ok
                        }
                    }, header = {
                        ComposeBuilder { composectx: ComposeContext ->
                            Text(LocalizedStringKey(stringLiteral = "International")).Compose(composectx)
                            ComposeResult.ok
                        }
                    }, footer = {
                        ComposeBuilder { composectx: ComposeContext ->
                            Text(LocalizedStringKey(stringLiteral = "This app is not affiliated with the Hartsfield-Jackson Atlanta International Airport nor the Transportation Security Administration.\n\nAll information displayed is from publicly available data sources and is provided as best-effort.")).Compose(composectx)
                            ComposeResult.ok
                        }
                    }).Compose(composectx)
                    ComposeResult.ok
                }
            }.Compose(composectx)
        }
        // ok is returned whether or not the list was composed, so a null waitTimes yields an empty
        // body.
        ComposeResult.ok
    }
}
