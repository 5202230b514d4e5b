package unnamed

import android.app.Activity
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.commandform.CommandFormActivity

/**
 * The command form's collectors while it is started: kind 0 shows the form's state (the commands
 * in the dropdown, the progress of a send, a failure in a snackbar; a sent command closes the form
 * with RESULT_OK so the queue reloads); kind 1 watches the targets state, which holds nothing to
 * show.
 */
class FormCollector(
    private val activity: CommandFormActivity,
    completion: Continuation<*>?,
    private val kind: Int
) : ScreenBlock() {
    override suspend fun run(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            if (kind == 0) {
                activity.viewModel.commandTypesLiveData.collect { show(it as CommandTypesState) }
            } else {
                activity.viewModel.targetsLiveData.collect { }
            }
        }
    }

    private fun show(state: CommandTypesState) {
        val binding = activity.binding
        when (state) {
            CommandTypesInitializer -> {}
            is CommandTypesLoaded -> {
                activity.items = state.commands
                val names = state.commands.map { it.name }
                binding.commandDropdown.setAdapter(ArrayAdapter(activity, android.R.layout.simple_list_item_1, names))
                activity.showForm()
            }
            CommandFormState -> {
                binding.progressBar.visibility = View.VISIBLE
                binding.sendButton.isEnabled = false
            }
            is CommandSent -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            is CommandFormError -> {
                binding.sendButton.isEnabled = true
                activity.showForm()
                activity.showSnackbar(activity.getString(state.messageId))
            }
        }
    }
}
