/*
 * Lays out seven sections of contact options, each pairing a first slot of buttons that act
 * through the shared ContactView with a second slot of text or a header. body wraps makeContent in
 * a ComposeBuilder, so all sections are composed in call order into the caller's context whenever
 * body is composed.
 */
package ralrivo.module

import androidx.compose.runtime.Composable
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.Section
import skip.ui.View

internal class ContactSections(private val contactView: ContactView) {
    fun body(): View {
        return ComposeBuilder { composectx: ComposeContext ->
            makeContent(composectx, contactView)
            ComposeResult.ok
        }
    }

    @Composable
    private fun makeContent(composectx: ComposeContext, contactView: ContactView) {
        // Some slots wrap their value in ComposeBuilder, while others return a view directly; both
        // forms are accepted as slot content.
        Section({ ->
            ComposeBuilder(ContactViewPhoneAndEmailButtons(contactView))
        }, { ->
            ComposeBuilder(ContactViewCustomerServiceText)
        }).Compose(composectx)

        Section({ ->
            SchedulingButtons(contactView)
        }, { ->
            RouteScheduleInfoText
        }).Compose(composectx)

        Section({ ->
            MobilityPhoneButton(contactView)
        }, { ->
            MartaMobilityHeader
        }).Compose(composectx)

        // Each Section must be composed into composectx, or it is built but never shown.
        Section({ ->
            ComposeBuilder(ContactViewAltPhoneButton(contactView))
        }, { ->
            ComposeBuilder(ContactViewLostAndFoundText)
        }).Compose(composectx)

        // The fifth section puts CallButton in the first slot, where every other section uses its
        // own buttons.
        Section({ ->
            CallButton(contactView).body()
        }, { ->
            ComposeBuilder(ContactViewGraffitiHotlineText)
        }).Compose(composectx)

        Section({ ->
            PoliceLineButtons(contactView)
        }, { ->
            MartaPoliceHeader
        }).Compose(composectx)

        // Being composed last, the website section appears at the end of the list.
        Section({ ->
            ComposeBuilder(ContactViewWebsiteButton(contactView))
        }, { ->
            ComposeBuilder(ContactViewMartaWebsiteText)
        }).Compose(composectx)
    }
}
