package defaults

/** An empty entry, the default value DefaultValueFactory(9) hands out. */
class DefaultEntry
