package transition

/** The scope AnimatedContent gives its content (Compose's AnimatedContentScope). */
typealias AnimatedScope = androidx.compose.animation.AnimatedContentScope
