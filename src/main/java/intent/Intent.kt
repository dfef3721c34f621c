package intent

import middleware.MiddlewareContext

/** Orbit's intent block: runs against the container's context. */
typealias Intent = suspend MiddlewareContext.() -> Unit
