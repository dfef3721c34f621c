package core

/** Key of a nested JSON object to read (null reads the root object). */
class JsonKey(val name: String)
