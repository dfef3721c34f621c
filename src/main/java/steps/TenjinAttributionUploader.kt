/*
 * Emits a Game2Action holding the value returned by userOperateDataKv.getTenjinAttr().
 */
package steps

class TenjinAttributionUploader(val viewModel: StepsViewModel) {
    suspend operator fun invoke(syntax: IntentSyntax) {
        syntax.emit(Game2Action(viewModel.userOperateDataKv.getTenjinAttr()))
    }
}
