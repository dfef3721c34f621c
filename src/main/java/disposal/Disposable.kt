package disposal

/** What [app.nav.ProviderKind] code 12 makes (a value no caller reads); it holds nothing. */
class Disposable
