/*
 * Binds no views. It only carries a ResultTextModel slot, tracks 0 observable fields and leaves
 * setViewModel to a subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.result.ResultTextModel;

public abstract class SettingsBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    public ResultTextModel viewModel;

    public SettingsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setViewModel(ResultTextModel viewModel);
}
