/*
 * Renders the body of a train stop view from its owner's state. It shows a header row, then a
 * button that opens a sheet, but only for the airport stop. Next comes a loading or no-predictions
 * message, then one section per direction group. Each private helper wraps a builder call in a
 * ComposeBuilder view. The button sets owner.showTSAModal, and the sheet reads and writes the same
 * flag through owner._showTSAModal.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.lib.Array
import skip.lib.infinity
import skip.ui.Alignment
import skip.ui.Binding
import skip.ui.Button
import skip.ui.ButtonStyle
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.ForEach
import skip.ui.HStack
import skip.ui.LocalizedStringKey
import skip.ui.Text
import skip.ui.View

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION")
internal class TrainStopViewBodyContent(val owner: TrainStopView) {
    @Composable
    operator fun invoke(composectx: ComposeContext): ComposeResult {
        HStack { stackContent(owner) }.Compose(composectx)
        // This is an exact, case-sensitive name match; any other stop skips both the button and
        // the sheet.
        if (owner.stop.name == "AIRPORT STATION") {
            Button(action = {
                owner.showTSAModal = true
            }, label = {
                    buttonLabel()
                }).buttonStyle(ButtonStyle.borderedProminent).frame(maxWidth = Double.infinity, alignment = Alignment.Companion.center).sheet(isPresented = Binding({
                // Both the getter and the setter go through the wrapped value, so when the sheet
                // dismisses itself, it writes back into the state the button set.
                owner._showTSAModal.wrappedValue
            }, { it ->
                owner._showTSAModal.wrappedValue = it
            }), content = {
                    sheetContent()
                }).Compose(composectx)
        }
        // The checks run in order: loading wins, then existing predictions show no message here.
        if (owner.isLoading) {
            Text(LocalizedStringKey("Loading...")).Compose(composectx)
        } else if (!owner.noPredictions && (owner.isLoading || !owner.arrivalUpdates.isEmpty)) {
            // Predictions are listed below.
        } else {
            // This is reached when loading is done and either noPredictions is true or
            // arrivalUpdates is empty.
            Text(LocalizedStringKey("No current predictions.")).Compose(composectx)
        }
        // Each group array serves as its own identity.
        ForEach(owner.directionSeparatedUpdates, id = { it }, content = { arr ->
            directionSection(arr)
        }).Compose(composectx)
        return ComposeResult.ok
    }

    private fun stackContent(owner: TrainStopView): View = ComposeBuilder { composectx: ComposeContext ->
        stackBuilder(owner, composectx)
        ComposeResult.ok
    }

    private fun buttonLabel(): View = ComposeBuilder { composectx: ComposeContext ->
        tsaModalBuilder(composectx)
        ComposeResult.ok
    }

    private fun sheetContent(): View = ComposeBuilder { composectx: ComposeContext ->
        sheetBuilder(composectx)
        ComposeResult.ok
    }

    private fun directionSection(arr: Array<*>): View = ComposeBuilder { composectx: ComposeContext ->
        directionBuilder(arr, composectx)
        ComposeResult.ok
    }
}
