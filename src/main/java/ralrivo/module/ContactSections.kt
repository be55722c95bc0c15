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
        // Sections appear in the order of these calls, and each one builds new view objects from
        // contactView.
        Section({ ->
            ContactHeader1(contactView).body()
        }, { ->
            ContactFooter1.body()
        }).Compose(composectx)

        Section({ ->
            ContactHeader2(contactView).body()
        }, { ->
            ContactFooter2.body()
        }).Compose(composectx)

        Section({ ->
            ContactHeader3(contactView).body()
        }, { ->
            ContactFooter3.body()
        }).Compose(composectx)

        Section({ ->
            ContactHeader4(contactView).body()
        }, { ->
            ContactFooter4.body()
        }).Compose(composectx)

        // The fifth section puts CallButton in the first slot, where every other section uses a
        // ContactHeader.
        Section({ ->
            CallButton(contactView).body()
        }, { ->
            ContactFooter5.body()
        }).Compose(composectx)

        Section({ ->
            ContactHeader6(contactView).body()
        }, { ->
            ContactFooter6.body()
        }).Compose(composectx)

        Section({ ->
            ContactHeader7(contactView).body()
        }, { ->
            ContactFooter7.body()
        }).Compose(composectx)
    }
}
