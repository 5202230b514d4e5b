/*
 * Holds the messages repository and a messages state that starts at its initial value. Observers
 * read the state through messagesLiveData. The ViewModel starts no work itself.
 */
package py.com.globalsat.mobiletracking.ui.vehicleslist;

import androidx.lifecycle.ViewModel;

import unnamed.MessagesRepository;
import unnamed.MessagesStates;
import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.StateFlowFactory;

public final class MessagesViewModel extends ViewModel {

    public final MessagesRepository messagesRepository;

    public final MutableState messagesState = StateFlowFactory.create(MessagesStates.INITIAL);
    public final ReadOnlyStateFlow messagesLiveData = new ReadOnlyStateFlow(28, messagesState);

    public MessagesViewModel(MessagesRepository messagesRepository) {
        this.messagesRepository = messagesRepository;
    }
}
