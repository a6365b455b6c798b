/*
 * RequestTarget that only holds the View it was created with.
 */
package image.request;

import android.view.View;

public final class ViewRequestTarget implements RequestTarget {
    public final View view;

    public ViewRequestTarget(View view) {
        this.view = view;
    }
}
