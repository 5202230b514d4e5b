/*
 * Loads one command by id: loadCommand puts commandState back to its initial value, then launches
 * a LoadCommandAction on the IO dispatcher in the view model's scope, with a CommandViewCallback
 * added to the context.
 */
package py.com.globalsat.mobiletracking.ui.commandview;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;

import unnamed.CommandViewCallback;
import unnamed.CommandViewInitializer;
import unnamed.CommandsStorage;
import unnamed.LoadCommandAction;
import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.StateFlowFactory;
import unnamed.CoroutineBuilders;

public final class CommandViewViewModel extends ViewModel {
    public final CommandsStorage commandsStorage;

    public final MutableState commandState;
    public final ReadOnlyStateFlow commandLiveData;

    public CommandViewViewModel(CommandsStorage commandsStorage) {
        super();
        this.commandsStorage = commandsStorage;

        commandState = StateFlowFactory.create(CommandViewInitializer.INSTANCE);
        this.commandLiveData = new ReadOnlyStateFlow(28, commandState);
    }

    public final void loadCommand(long id) {
        CommandViewCallback commandsCallback = new CommandViewCallback(this);
        // Resetting to the same value the constructor used clears a previously shown command
        // before each new load.
        commandState.setValue(CommandViewInitializer.INSTANCE);
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO().plus(commandsCallback), new LoadCommandAction(this, id, null), 2);
    }
}
