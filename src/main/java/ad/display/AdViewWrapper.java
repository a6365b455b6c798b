/*
 * A TouchableViewHolder that also keeps a final reference to the VideoCommandTask it was created
 * for.
 */
package ad.display;

import android.content.Context;

import touch.TouchableViewHolder;

public final class AdViewWrapper extends TouchableViewHolder
{
    public final VideoCommandTask owner;


    public AdViewWrapper(VideoCommandTask parent, Context context)
    {
        super(context);
        owner = parent;
    }
}
