package notifications

/** The Reports tab's view model, under the name Home resolves it by. */
internal typealias NotificationsViewModel = app.report.load.SettingsViewModel
