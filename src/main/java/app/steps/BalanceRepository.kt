package app.steps

/**
 * The step-tracking session the Steps view model is given (Koin CORE_MODULE, StepsModule kind 3).
 * The first commit calls none of its members; it only has to be there to be injected.
 */
class BalanceRepository
