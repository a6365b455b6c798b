/*
 * Abstract binding for a dialog with report and cancel buttons, a progress indicator and a root
 * ConstraintLayout. It holds the ReportUserDialogViewModel that a subclass sets through the
 * abstract setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.home.profile.report.ReportUserDialogViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ReportUserDialogBinding extends ViewDataBinding {
    public ReportUserDialogViewModel viewModel;

    public final MaterialButton cancelButton;
    public final ConstraintLayout rootLayout;
    public final MaterialButton reportButton;
    public final CircularProgressIndicator progressIndicator;

    /**
     * reportButton comes before cancelButton here, although the fields list cancel first. Callers
     * must follow this parameter order.
     */
    public ReportUserDialogBinding(Object bindingComponent, View root, MaterialButton reportButton, MaterialButton cancelButton, CircularProgressIndicator progressIndicator, ConstraintLayout rootLayout) {
        // Reserves one observable field slot for a subclass to observe.
        super(bindingComponent, root, 1);
        this.reportButton = reportButton;
        this.cancelButton = cancelButton;
        this.progressIndicator = progressIndicator;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(ReportUserDialogViewModel viewModel);
}
