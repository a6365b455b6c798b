/*
 * Holds a recycler view and the linear layout around it for a list screen; the constructor stores
 * both views and declares no variables or observed fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
      public  
          final RecyclerView recyclerView;
                      public  
          final LinearLayout container;
    public RecyclerBinding2(
    Object _bindingComponent
          , View _root, RecyclerView recyclerView, LinearLayout container
    ) {
        super(_bindingComponent, _root, 0
            );
        this.recyclerView = recyclerView;
              this.container = container;
              }
}
