/*
 * Backs the command form with two states, one for the command types and one for the targets. Each
 * state is seeded with its initializer and has a ReadOnlyStateFlow built from it. sendCommand and
 * loadCommands each launch a SendCommandAction in the view model's scope on the IO dispatcher,
 * combined with a CommandFormCallback whose second argument differs: 0 for a send, 1 for a load.
 * Each action receives this view model, so it works on these same states and on the stored
 * command.
 */
package py.com.globalsat.mobiletracking.ui.commandform;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;

import py.com.globalsat.mobiletracking.domain.entity.CommandDefinition;

import unnamed.CommandFormState;
import unnamed.CommandFormCallback;
import unnamed.CommandSender;
import unnamed.CommandTypesInitializer;
import unnamed.CommandsStorage;
import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.SendCommandAction;
import unnamed.StateFlowFactory;
import unnamed.TargetsInitializer;
import unnamed.TargetsStorage;
import unnamed.NullChecks;
import unnamed.CoroutineBuilders;

public final class CommandFormViewModel extends ViewModel {
    public final CommandsStorage commandsStorage;
    public final CommandSender commandSender;
    public final TargetsStorage targetsStorage;

    public final MutableState commandTypesState;
    public final ReadOnlyStateFlow commandTypesLiveData;

    public final MutableState targetsState;
    public final ReadOnlyStateFlow targetsLiveData;

    /** The command that a send queues, chosen in the form's confirmation. */
    public CommandDefinition command;

    public CommandFormViewModel(CommandsStorage commandsStorage, CommandSender commandSender, TargetsStorage targetsStorage) {
        super();
        // Only targetsStorage is null-checked; commandsStorage and commandSender are stored as
        // given.
        NullChecks.checkNotNullParameter(targetsStorage, "targetsStorage");
        this.commandsStorage = commandsStorage;
        this.commandSender = commandSender;
        this.targetsStorage = targetsStorage;

        commandTypesState = StateFlowFactory.create(CommandTypesInitializer.INSTANCE);
        this.commandTypesLiveData = new ReadOnlyStateFlow(28, commandTypesState);

        targetsState = StateFlowFactory.create(TargetsInitializer.INSTANCE);
        this.targetsLiveData = new ReadOnlyStateFlow(28, targetsState);
    }

    public final void sendCommand(long targetId) {
        CommandFormCallback targetCallback = new CommandFormCallback(this, 0);
        // The state is set before the launch, on the caller's thread, so observers see
        // CommandFormState as soon as the send is asked for, before any result of the action
        // arrives.
        commandTypesState.setValue(CommandFormState.INSTANCE);
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO().plus(targetCallback), new SendCommandAction(this, targetId, null), 2);
    }

    /** Loads the commands that the vehicle idTarget accepts into commandTypesState. */
    public final void loadCommands(long idTarget) {
        CommandFormCallback callback = new CommandFormCallback(this, 1);
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO().plus(callback), new SendCommandAction(this, idTarget, null, 1), 2);
    }
}
