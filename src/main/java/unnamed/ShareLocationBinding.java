/*
 * Inflates the share_location layout, finds its six views by id and wraps them, with the root, in
 * one object. Both inflate forms go through bind, which fetches each view with
 * ToolbarBinding.required and casts the root to ConstraintLayout. The layout's root must therefore
 * be a ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import py.com.globalsat.mobiletracking.R;

/**
 * View binding of res/layout/share_location.xml, the share-location sheet: the time range, the
 * share button, the short link it gives (hidden until then) and the button to the shared links.
 */
public final class ShareLocationBinding {
    public final ConstraintLayout root;
    public final TextInputLayout rangeLayout;
    public final AutoCompleteTextView rangeInput;
    public final Button shareButton;
    public final TextInputLayout shortUrlLayout;
    public final TextInputEditText shortUrlInput;
    public final Button linksButton;

    public ShareLocationBinding(ConstraintLayout root, TextInputLayout rangeLayout, AutoCompleteTextView rangeInput,
            Button shareButton, TextInputLayout shortUrlLayout, TextInputEditText shortUrlInput, Button linksButton) {
        this.root = root;
        this.rangeLayout = rangeLayout;
        this.rangeInput = rangeInput;
        this.shareButton = shareButton;
        this.shortUrlLayout = shortUrlLayout;
        this.shortUrlInput = shortUrlInput;
        this.linksButton = linksButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ShareLocationBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToParent false, the view gets no layout params from a parent
        // and stays detached.
        return inflate(inflater, null, false);
    }

    public static ShareLocationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view. It is added below only when
        // attachToParent is true, and in that case parent must be non-null because addView is
        // called on it.
        View root = inflater.inflate(R.layout.share_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShareLocationBinding bind(View rootView) {
        // Each lookup finds the view by its id under rootView and returns it already typed as the
        // local variable's class, so no cast is needed here.
        Button linksButton = ToolbarBinding.required(rootView, R.id.linksButton);
        AutoCompleteTextView rangeInput = ToolbarBinding.required(rootView, R.id.rangeInput);
        TextInputLayout rangeLayout = ToolbarBinding.required(rootView, R.id.rangeLayout);
        Button shareButton = ToolbarBinding.required(rootView, R.id.shareButton);
        TextInputEditText shortUrlInput = ToolbarBinding.required(rootView, R.id.shortUrlInput);
        TextInputLayout shortUrlLayout = ToolbarBinding.required(rootView, R.id.shortUrlLayout);
        // Throws ClassCastException if the layout's root view is not a ConstraintLayout.
        return new ShareLocationBinding((ConstraintLayout) rootView, rangeLayout, rangeInput, shareButton,
                shortUrlLayout, shortUrlInput, linksButton);
    }
}
