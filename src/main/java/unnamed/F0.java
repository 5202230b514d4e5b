package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.button.MaterialButton;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * One name for three things: the holder of a transport context (field s), as crash reporting's
 * report queue keeps it; a screen's lazy view model (androidx ViewModelLazy, built from the
 * view-model class and its store, factory and extras producers); and the view binding of a command
 * queue row (command_queue_item.xml).
 */
public class F0 implements Lazy {
    public Object s;

    private ViewModelLazy viewModelLazy;

    // command_queue_item
    public ConstraintLayout root;
    public MaterialButton actionButton;
    public TextView incTimeText;
    public TextView commandNameText;
    public TextView statusText;

    public F0() {
    }

    public F0(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /** The row binding; the last argument is unused. */
    public F0(ConstraintLayout root, MaterialButton actionButton, TextView incTimeText, TextView commandNameText,
            TextView statusText, int unused) {
        this.root = root;
        this.actionButton = actionButton;
        this.incTimeText = incTimeText;
        this.commandNameText = commandNameText;
        this.statusText = statusText;
    }

    public View getRoot() {
        return root;
    }

    @Override
    public Object getValue() {
        return viewModelLazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return viewModelLazy.isInitialized();
    }
}
