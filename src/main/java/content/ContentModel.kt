package content

import androidx.compose.runtime.Composable

/** The content of a list item, drawn by widgets.Analytics.ContentItem. */
class ContentModel(val content: @Composable () -> Unit)
