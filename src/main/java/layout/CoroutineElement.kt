package layout

/** Marks an object that holds a suspended caller until it is resumed (app.ui.dialogs.ResumeHandler). */
interface CoroutineElement
