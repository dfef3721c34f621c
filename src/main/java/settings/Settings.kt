package settings

/** The settings app/messaging/ServiceFactory's provider hands out. */
class Settings
