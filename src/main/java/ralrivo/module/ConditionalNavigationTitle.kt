package ralrivo.module

internal class ConditionalNavigationTitle: skip.ui.ViewModifier {
    internal val title: String
    internal val condition: Boolean

    constructor(title: String, condition: Boolean) {
        this.title = title
        this.condition = condition
    }

    /**
     * When condition is false the content composes unchanged and title is ignored; both branches
     * report ok.
     */
    override fun body(content: skip.ui.View): skip.ui.View = skip.ui.ComposeBuilder { composectx: skip.ui.ComposeContext ->
        if (condition) {
            content.navigationTitle(title).Compose(composectx)
        } else {
            content.Compose(composectx)
        }
        skip.ui.ComposeResult.ok
    }

    companion object {
    }
}

/**
    Applies a navigation title modifier conditionally.
    
    - Parameter title: The navigation title string.
    - Parameter condition: A boolean that determines whether the modifier is applied.
    - Returns: A view that conditionally applies the navigation title.
 */
fun skip.ui.View.conditionalNavigationTitle(title: String, condition: Boolean): skip.ui.View = modifier(ConditionalNavigationTitle(title, condition))
