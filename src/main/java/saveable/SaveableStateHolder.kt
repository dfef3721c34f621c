package saveable

/** runtime-saveable's SaveableStateHolderImpl state: the saved states, by key. */
class SaveableStateHolder(val savedStates: MutableMap<Any, Map<String, List<Any?>>>)
