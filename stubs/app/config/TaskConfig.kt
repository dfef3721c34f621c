// Stands in for Firebase Crashlytics' settings provider (closed SDK internals); nothing of it is called.
package app.config

class TaskConfig
