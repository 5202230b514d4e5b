/*
 * Serves two roles, picked by the constructor. The first constructor stores the alerts list views
 * found by bind and leaves the view model lazy null. The second wraps a ViewModelLazy and leaves
 * every view null. So getValue works only on an instance built by the second constructor, and the
 * view getters only on one built by the first, or through inflate and bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import py.com.globalsat.mobiletracking.R;

/**
 * View binding of res/layout/alerts_list.xml (AlertsListActivity, AlertsListFragment). The state
 * handler reads the list as contentView and the root as rootLayout. The same two screens also use
 * this name for their view-model lazies (second constructor, getValue), which hand on to
 * androidx.lifecycle.ViewModelLazy.
 */
public final class LazyHolder {
    public final LinearLayout root;
    public final Button button;
    public final RecyclerView recyclerView;
    public final TextView statusView;
    public final RelativeLayout progressLayout;
    /**
     * Null in a view binding; otherwise it resolves the view model once and returns the cached
     * instance after that.
     */
    private final ViewModelLazy<?> viewModelLazy;

    public LazyHolder(LinearLayout root, Button button, RecyclerView recyclerView, TextView statusView,
            RelativeLayout progressLayout) {
        this.root = root;
        this.button = button;
        this.recyclerView = recyclerView;
        this.statusView = statusView;
        this.progressLayout = progressLayout;
        this.viewModelLazy = null;
    }

    /**
     * The producers go to ViewModelLazy in its own order: store, factory, extras. On first access
     * it asks the store for a view model of viewModelClass and, if none is there, creates one with
     * the factory and extras.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public LazyHolder(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer,
            Function0 extrasProducer) {
        this.root = null;
        this.button = null;
        this.recyclerView = null;
        this.statusView = null;
        this.progressLayout = null;
        this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /** The view model, created on the first call */
    public Object getValue() {
        return viewModelLazy.getValue();
    }

    public LinearLayout getRoot() {
        return root;
    }

    public LinearLayout getRootLayout() {
        return root;
    }

    public RecyclerView getContentView() {
        return recyclerView;
    }

    public static LazyHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent gives only layout params here. With attachToParent true it must be non-null, since
     * addView is called on it by hand.
     */
    public static LazyHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.alerts_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast in the return throws ClassCastException.
     */
    public static LazyHolder bind(View rootView) {
        Button button = ToolbarBinding.required(rootView, R.id.button);
        RelativeLayout progressLayout = ToolbarBinding.required(rootView, R.id.progressLayout);
        RecyclerView recyclerView = ToolbarBinding.required(rootView, R.id.recyclerView);
        TextView statusView = ToolbarBinding.required(rootView, R.id.statusView);
        return new LazyHolder((LinearLayout) rootView, button, recyclerView, statusView, progressLayout);
    }
}
