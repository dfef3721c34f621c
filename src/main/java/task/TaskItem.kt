package task

/** One row of the Steps tab's task list: its reward, label, done flag and click. */
data class TaskItem(
    val coin: Int,
    val text: String,
    val isFinish: Boolean,
    val onClick: () -> Unit,
)
