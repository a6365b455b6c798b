/*
 * Binds a score summary layout to a GameFinishedState. It resolves nine views, hands three point
 * labels to ResultSummaryBinding, and fills their text from the model's getters for points from
 * answers, points from challenges and the total. Two dirty bits drive the work: setViewModel sets
 * bit 1 and invalidateAll sets the value 2. executeBindings copies and clears the bits under the
 * lock, then writes all three texts when either was set. The static labels and operators are found
 * by id but never updated.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.braterix.R;
import app.gamefinished.GameFinishedState;

import com.google.android.material.textview.MaterialTextView;

public final class ResultScoreBindingImpl extends ResultSummaryBinding  {

    /**
     * Slots 4 to 8 are filled by view id for the static labels and operators; slots 0 to 3, the
     * root and the three point views, come from layout tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.correctAnswersLabel, 4);
        viewIds.put(R.id.plusOperator, 5);
        viewIds.put(R.id.bonusLabel, 6);
        viewIds.put(R.id.equalsOperator, 7);
        viewIds.put(R.id.pointsGainedLabel, 8);
    }

    /**
     * Starts as all ones; the constructor's invalidateAll then replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public ResultScoreBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    // Receives the views mapped once by the public constructor.
    private ResultScoreBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 2 is the challenges view, slot 1 the answers view and slot 3 the total; they are
        // passed in ResultSummaryBinding's parameter order, not index order.
        super(bindingComponent, root, (MaterialTextView) bindings[2], (MaterialTextView) bindings[1], (MaterialTextView) bindings[3]);
        MaterialTextView bonusLabel;
        bonusLabel = (MaterialTextView) bindings[6];
        MaterialTextView correctAnswersLabel;
        correctAnswersLabel = (MaterialTextView) bindings[4];
        MaterialTextView equalsOperator;
        equalsOperator = (MaterialTextView) bindings[7];
        MaterialTextView plusOperator;
        plusOperator = (MaterialTextView) bindings[5];
        MaterialTextView pointsGainedLabel;
        pointsGainedLabel = (MaterialTextView) bindings[8];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.pointsForChallengesView.setTag(null);
        this.pointsForAnswersView.setTag(null);
        this.pointsTotalView.setTag(null);
        setRootTag(root);
        // Sets the flags to 2 and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Copying and clearing happen in one locked step, so a setViewModel that arrives
            // afterwards sets its bit again instead of being wiped.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        GameFinishedState localViewModel = this.viewModel;
        String viewModelPointsForAnswers = null;
        String viewModelPointsForChallenges = null;
        String viewModelPointsTotal = null;
        // Mask 3 covers both bits. For example, after construction the flags are 2, and 2 & 3 = 2,
        // so the getters are read if a model is present.
        if ((dirtyFlagsLocal & 3L) != 0 && (localViewModel != null)) {
            viewModelPointsForAnswers = localViewModel.getPointsForAnswers();
            viewModelPointsForChallenges = localViewModel.getPointsForChallenges();
            viewModelPointsTotal = localViewModel.getPointsTotal();
        }
        // With a null model the three locals stay null, so null text is written and all three
        // labels are cleared.
        if ((dirtyFlagsLocal & 3L) != 0) {
            TextViewBindingAdapter.setText(this.pointsForChallengesView, viewModelPointsForChallenges);
            TextViewBindingAdapter.setText(this.pointsForAnswersView, viewModelPointsForAnswers);
            TextViewBindingAdapter.setText(this.pointsTotalView, viewModelPointsTotal);
        }
    }

    @Override
    public final void setViewModel(GameFinishedState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps an invalidateAll bit that has not been processed yet.
            dirtyFlags |= 1L;
        }
        // 16 is the same id that setVariable routes to this method.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced; the value 2 alone still
            // passes the mask 3 test, so the texts are still rewritten.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 16 is accepted; any other id returns false so the caller can tell the variable
        // was not taken.
        if (16 == variableId) {
            setViewModel((GameFinishedState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
