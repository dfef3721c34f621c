package app.ui

/** How an app dialog is laid out. */
enum class LayoutType { Dialog }
