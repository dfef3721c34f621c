package modules

/** The module object app/di2/ServiceDefinitions is built over; its definitions take everything from the scope. */
class ServiceModule
