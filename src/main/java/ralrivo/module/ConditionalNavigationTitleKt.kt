package ralrivo.module

/**
    Applies a navigation title modifier conditionally.
    
    - Parameter title: The navigation title string.
    - Parameter condition: A boolean that determines whether the modifier is applied.
    - Returns: A view that conditionally applies the navigation title.
 */
fun skip.ui.View.conditionalNavigationTitle(title: String, condition: Boolean): skip.ui.View = modifier(ConditionalNavigationTitle(title, condition))
