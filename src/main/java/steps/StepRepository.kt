package steps

/** The step-records repository (app/report2/AdConfigRepository.kt). */
typealias StepRepository = app.report2.AdConfigRepository
