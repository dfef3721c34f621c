package painting

/** Compose's Painter, as the reward card names its badge image. */
typealias ImagePainter = androidx.compose.ui.graphics.painter.Painter
