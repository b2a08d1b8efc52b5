// Stand-in for androidx.databinding's runtime (not served by any registry here): a binding holds
// its layout's root view; the app's layouts declare no binding variables.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Returns false: no layout here declares a variable with that id. */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /** Nothing is pending: views are bound by id when the binding is made. */
    public void executePendingBindings() {
    }
}
