package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.result.ResultModel;

/**
 * Holds the views of the result layout; subclasses implement bindModel to push a ResultModel into
 * them.
 */
public abstract class ResultBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final MaterialTextView title;
    public final ImageView icon;
    public final LinearLayout container;
    public ResultModel model;
    public static final int LAYOUT_ID;

    static {
        LAYOUT_ID = 0;
    }

    public ResultBinding(Object object, View view, MaterialButton btn, MaterialTextView tv, ImageView iv, LinearLayout layout) {
        // Zero observed local fields.
        super(object, view, 0);
        this.button = btn;
        this.title = tv;
        this.icon = iv;
        this.container = layout;
    }


    public abstract void bindModel(ResultModel data);
}
