package delegate

/** The object that app.proxy.DelegatingInvocationHandler hands calls on to (no member is called on it directly). */
interface Delegate
