/*
 * Drives the game question screen by passing one QuestionViewModel out to three included bindings
 * and then running their bindings. setViewModel sets dirtyFlags bit 3, and invalidateAll sets bit
 * 4 and invalidates each child. executeBindings forwards the model to all three children when
 * either bit is set, and then always executes the children. hasPendingBindings and
 * setLifecycleOwner also delegate to every child, so the four bindings act as one unit.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.braterix.R;
import co.braterix.presentation.main.game.question.QuestionViewModel;

public final class GameQuestionBindingImpl extends GameQuestionBinding2 {
    /**
     * Describes 4 bound views. Under the root at index 0, the three included layouts take binding
     * indices 1, 2 and 3, each with its layout resource.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(4);
    static {
        includes.setIncludes(0, new String[]{"layout_game_participants", "layout_game_linear", "layout_game_grid"
        }, new int[]{1, 2, 3}, new int[]{R.layout.layout_game_participants, R.layout.layout_game_linear, R.layout.layout_game_grid});
    }

    // Bits 0-2: an included binding changed; bit 3: view model set; bit 4: full rebind.
    public long dirtyFlags = -1L;

    public GameQuestionBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, (android.util.SparseIntArray) null));
    }

    private GameQuestionBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Index 3 holds the layout_game_grid include and index 1 holds the
        // layout_game_participants include, so participantsSection is built from the grid layout
        // and gridSection from the participants layout. Keep this mapping in mind when editing
        // either side.
        super(bindingComponent, view,
                (QuestionBinding) bindings[3],
                (QuestionBinding3) bindings[2],
                (SmallScoreBinding) bindings[1],
                (LinearLayout) bindings[0]);
        // Makes this binding the parent of each child, so a child's requestRebind is forwarded
        // here and all four bindings rebind in one pass.
        setContainedBinding(this.participantsSection);
        setContainedBinding(this.linearSection);
        setContainedBinding(this.gridSection);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        QuestionViewModel vm = viewModel;
        // Mask 24 covers bits 3 and 4, meaning a new view model or a full rebind. For example,
        // after invalidateAll flags is 16, and 16 & 24 = 16, so the model, possibly null, is
        // pushed to all three children.
        if ((flags & 24) != 0) {
            participantsSection.setViewModel(vm);
            linearSection.setViewModel(vm);
            gridSection.setViewModel(vm);
        }
        // The children are executed on every pass, even when flags is 0, because each child may
        // hold pending changes of its own.
        ViewDataBinding.executeBindingsOn(gridSection);
        ViewDataBinding.executeBindingsOn(linearSection);
        ViewDataBinding.executeBindingsOn(participantsSection);
    }

    @Override
    public final void setViewModel(QuestionViewModel vm) {
        this.viewModel = vm;
        synchronized(this) {
            // Bit 3 (value 8) marks a new view model.
            dirtyFlags |= 8;
        }
        // 20 is the same variable id that setVariable accepts.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding pending too, because the children only run
        // from this binding's executeBindings.
        if (gridSection.hasPendingBindings()) {
            return true;
        }
        if (linearSection.hasPendingBindings()) {
            return true;
        }
        if (participantsSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with bit 4 (value 16). The mask 24 in executeBindings treats this
            // like a new view model.
            dirtyFlags = 16;
        }
        // The children are invalidated before requestRebind, so the single pass that follows
        // rebinds them fully as well.
        gridSection.invalidateAll();
        linearSection.invalidateAll();
        participantsSection.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 are the SmallScoreBinding, QuestionBinding and
        // QuestionBinding3 children. Each case sets its own dirty bit: 0, 1 or 2.
        switch (localFieldId) {
            case 0:
                return updateRegistration((SmallScoreBinding) object, fieldId);
            case 1:
                return updateRegistration((QuestionBinding) object, fieldId);
            case 2:
                return updateRegistration((QuestionBinding3) object, fieldId);
            default:
                return false;
        }
    }

    private final boolean updateRegistration(SmallScoreBinding localBinding, int fieldId) {
        // Only fieldId 0, the library's id for all properties, counts as a change. Any other
        // property id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private final boolean updateRegistration(QuestionBinding localBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private final boolean updateRegistration(QuestionBinding3 localBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner as this binding, so the children's lifecycle-aware
        // observers follow that owner too.
        super.setLifecycleOwner(lifecycleOwner);
        gridSection.setLifecycleOwner(lifecycleOwner);
        linearSection.setLifecycleOwner(lifecycleOwner);
        participantsSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object voiceCommand) {
        // Only variable id 20 is handled, and other ids return false. A value of another type
        // throws ClassCastException.
        if (20 == variableId) {
            setViewModel((QuestionViewModel) voiceCommand);
            return true;
        }
        return false;
    }
}
