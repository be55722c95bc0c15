/*
 * Shows TSA checkpoint wait times in a list, keeping the fetched data in a Compose State that
 * starts out null. While that value is null the list is wrapped in a loading view. Once it is set,
 * the list shows a domestic section, an international section and a disclaimer. fetchWaitTimes
 * fills the value each time the view appears and on pull-to-refresh. ComposeContent swaps in a
 * saveable state before the body is composed, so the fetched data persists across recompositions.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import skip.lib.Async
import skip.lib.Task
import skip.lib.aserror
import skip.lib.print
import skip.lib.sref
import skip.ui.Color
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Font
import skip.ui.Group
import skip.ui.List
import skip.ui.LocalizedStringKey
import skip.ui.Section
import skip.ui.State
import skip.ui.Text
import skip.ui.View

internal class ATLTSAView : View {
    /**
     * The getter hands sref a closure that assigns back to waitTimes, so changes to the returned
     * value go back through the private setter into the State.
     */
    var waitTimes: MartaRouterV6.GetATLTSAWaitTimesOutputType.WaitTimes?
        get() = _waitTimes.wrappedValue.sref({ this.waitTimes = it })
        private set(newValue) {
            _waitTimes.wrappedValue = newValue.sref()
        }
    private var _waitTimes: State<MartaRouterV6.GetATLTSAWaitTimesOutputType.WaitTimes?> = State(null)

    /**
     * The trailing Nothing? parameter gives this constructor a signature distinct from the public
     * no-argument one, which delegates here so every instance starts with null wait times.
     */
    private constructor(waitTimes: MartaRouterV6.GetATLTSAWaitTimesOutputType.WaitTimes? = null, privatep: Nothing? = null) {
        this._waitTimes = State(waitTimes.sref())
    }

    constructor() : this(privatep = null) {
    }

    override fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            Group { ->
                ComposeBuilder { composectx: ComposeContext ->
                    List { ->
                        ComposeBuilder { composectx: ComposeContext ->
                            val wt = waitTimes
                            // The domestic and international sections only exist once data has
                            // arrived, but the disclaimer section below is always shown.
                            if (wt != null) {
                                Section(content = { ComposeBuilder { composectx: ComposeContext -> WaitTimesContent(wt, this)(composectx) } }, header = { ComposeBuilder { composectx: ComposeContext -> DomesticTitle(composectx) } }).Compose(composectx)
                                Section(LocalizedStringKey("International")) { ->
                                    ComposeBuilder { composectx: ComposeContext ->
                                        for (checkpoint in wt.international) {
                                            // Adds one row per international checkpoint, so an
                                            // empty list leaves the section with only its header.
                                            InternationalRow(this, checkpoint)(composectx)
                                        }
                                        ComposeResult.ok
                                    }
                                }.Compose(composectx)
                            }
                            Section { ->
                                ComposeBuilder { composectx: ComposeContext ->
                                    Text("TSA wait times are approximate and may vary. Check with your airline for the most accurate information.")
                                        .font(Font.footnote)
                                        .foregroundStyle(Color.secondary)
                                        .Compose(composectx)
                                    ComposeResult.ok
                                }
                            }.Compose(composectx)
                            ComposeResult.ok
                        }
                    }
                    .refreshable { ->
                        fetchWaitTimes()
                    }
                    .Compose(composectx)
                    ComposeResult.ok
                }
            }.loadingView(waitTimes == null)
                .navigationTitle(LocalizedStringKey("ATL TSA Wait Times"))
                .onAppear { ->
                    Analytics.send("app_ATLTSA")
                    // Starts a new fetch on every appearance, running detached from the appear
                    // callback.
                    Task.detached { ->
                        fetchWaitTimes()
                    }
                }
                .Compose(composectx)
        }
    }

    // Restores the saved wait times state across recompositions.
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun ComposeContent(composectx: ComposeContext) {
        val rememberedwaitTimes by rememberSaveable(stateSaver = composectx.stateSaver as Saver<State<MartaRouterV6.GetATLTSAWaitTimesOutputType.WaitTimes?>, Any>) { mutableStateOf(_waitTimes) }
        // This must happen before super.ComposeContent, because body reads waitTimes through
        // _waitTimes and would otherwise see the state from construction.
        _waitTimes = rememberedwaitTimes

        super.ComposeContent(composectx)
    }

    // Maps a wait time in minutes to a color, from green (short) to red (long).
    internal fun timeToColor(time: Int): Color {
        // Bounds are inclusive, so 15 gives the first color and 16 the second, 60 the fourth and
        // 61 the last; zero or negative minutes also get the first color.
        if (time <= 15) {
            return Color.fromHex("#08A702")
        } else if (time <= 30) {
            return Color.fromHex("#FFD603")
        } else if (time <= 45) {
            return Color.fromHex("#ECA502")
        } else if (time <= 60) {
            return Color.fromHex("#D95D01")
        } else {
            return Color.fromHex("#C51601")
        }
    }

    internal suspend fun fetchWaitTimes(): Unit = Async.run {
        try {
            val feedResult = MartaAPI.client.getATLTSAWaitTimes()
            // Assigning through the setter updates the State, which recomposes the view and clears
            // the loading view.
            waitTimes = feedResult.waitTimes.sref()
        } catch (error: Throwable) {
            // On failure waitTimes keeps its previous value, so the first load failing leaves the
            // loading view in place.
            print("error fetching TSA wait times: ${error.aserror()}")
        }
    }
}
