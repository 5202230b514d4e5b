/*
 * Backs the commands list screen: loadCommands clears commandsState, then launches a
 * SuspendContinuation of kind 4 on the IO dispatcher in the view model's scope. That coroutine is
 * handed this view model and the target, so it can fill the list through the same state that
 * commandsLiveData is built from.
 */
package py.com.globalsat.mobiletracking.ui.commandslist;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;

import py.com.globalsat.mobiletracking.domain.entity.Target;

import unnamed.CommandsListCallback;
import unnamed.CommandsListInitializer;
import unnamed.CommandsListReset;
import unnamed.CommandsStorage;
import unnamed.SuspendContinuation;
import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.StateFlowFactory;
import unnamed.TargetsStorage;
import unnamed.NullChecks;
import unnamed.CoroutineBuilders;

public final class CommandsListViewModel extends ViewModel {
    public final CommandsStorage commandsStorage;
    public final TargetsStorage targetsStorage;

    public final MutableState commandsState;
    public final ReadOnlyStateFlow commandsLiveData;

    // The repository and the state under the names the shared coroutine (SuspendContinuation kinds
    // 3 and 4) and the delete dialog use.
    public final CommandsStorage repository;
    public final MutableState state;

    public CommandsListViewModel(CommandsStorage commandsStorage, TargetsStorage targetsStorage) {
        super();
        NullChecks.checkNotNullParameter(targetsStorage, "targetsStorage");
        this.commandsStorage = commandsStorage;
        this.targetsStorage = targetsStorage;

        commandsState = StateFlowFactory.create(CommandsListInitializer.INSTANCE);
        this.commandsLiveData = new ReadOnlyStateFlow(28, commandsState);
        // repository and state point at the very same objects as commandsStorage and
        // commandsState, so a value written through state shows up in the source of
        // commandsLiveData.
        this.repository = commandsStorage;
        this.state = commandsState;
    }

    /** The screen's name for loadCommands. */
    public final void loadCommandQueue(Target target) {
        loadCommands(target);
    }

    public final void loadCommands(Target target) {
        // A null target fails here, before the state is touched or anything is launched.
        NullChecks.checkNotNullParameter(target, "target");
        CommandsListCallback commandsCallback = new CommandsListCallback(this, 1);
        // Resetting first keeps a previous target's list off the screen while the new load runs.
        commandsState.setValue(CommandsListReset.INSTANCE);
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO().plus(commandsCallback), new SuspendContinuation(this, target, null, 4), 2);
    }
}
