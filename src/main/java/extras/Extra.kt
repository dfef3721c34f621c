package extras

/** The extra value app/messaging/ServiceFactory's fourth provider hands out. */
class Extra
