package app.pathdata

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.toPath as nodesToPath

/** Compose's List<PathNode>.toPath(target): adds the path nodes to [target]. */
@Suppress("UNCHECKED_CAST")
fun List<*>.toPath(target: Path): Path = (this as List<PathNode>).nodesToPath(target)
