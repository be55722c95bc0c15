package ralrivo.module

import androidx.compose.runtime.Composer
import skip.ui.ComposeBuilder
import skip.ui.ComposeContext
import skip.ui.ComposeResult
import skip.ui.HStack

internal class CancellationHeaderRow(private val routesView: BusRoutesView) : (ComposeContext, Composer, Int) -> ComposeResult {
    override fun invoke(p1_ComposeContext: ComposeContext, p1_Composer: Composer, p1_Int: Int): ComposeResult {
        p1_Composer.startReplaceGroup(184447585)
        // The header gets routesView itself rather than the count, so the total is read again each
        // time the header is invoked.
        HStack(content = { ComposeBuilder(CancellationCountHeader(routesView)) }).Compose(p1_ComposeContext, p1_Composer, p1_Int and 14)
        val result = ComposeResult.ok
        p1_Composer.endReplaceGroup()
        return result
    }
}
