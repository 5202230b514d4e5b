package py.com.globalsat.mobiletracking.ui.commandslist;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;

import py.com.globalsat.mobiletracking.domain.entity.Target;

import unnamed.CommandsListCallback;
import unnamed.CommandsListInitializer;
import unnamed.CommandsListReset;
import unnamed.CommandsStorage;
import unnamed.LoadCommandsAction;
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

    public CommandsListViewModel(CommandsStorage commandsStorage, TargetsStorage targetsStorage) {
        super();
        NullChecks.checkNotNullParameter(targetsStorage, "targetsStorage");
        this.commandsStorage = commandsStorage;
        this.targetsStorage = targetsStorage;

        commandsState = StateFlowFactory.create(CommandsListInitializer.INSTANCE);
        this.commandsLiveData = new ReadOnlyStateFlow(28, commandsState);
    }

    /**
     * The list is reset before the load action starts, so commands shown for an earlier target are
     * cleared first. This happens on every call, even for the same target.
     */
    public final void loadCommands(Target target) {
        NullChecks.checkNotNullParameter(target, "target");
        CommandsListCallback commandsCallback = new CommandsListCallback(this, 1);
        commandsState.setValue(CommandsListReset.INSTANCE);
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO().plus(commandsCallback), new LoadCommandsAction(this, target, null), 2);
    }
}
