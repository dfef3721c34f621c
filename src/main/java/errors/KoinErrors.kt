package errors

import org.koin.core.error.DefinitionParameterException

/** Koin's DefinitionParameterException(message); [mask] is the R8 default-arguments mask. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun MissingParameterException(message: String, mask: Int): DefinitionParameterException = DefinitionParameterException(message)
