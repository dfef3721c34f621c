package events

/** Firebase Messaging's client event, the type app/messaging/ComponentRegistry registers an encoder for. */
class Dispatcher

/** Firebase Messaging's client-event extension, the type app/messaging/ComponentRegistry registers an encoder for. */
class Listener
