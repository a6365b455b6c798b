package app.faq;

import android.content.Context;

/**
 * Holds the context the FAQ screen reads its questions and answers from.
 */
public final class FaqContextHolder {
    public final Context context;

    public FaqContextHolder(Context context) {
        this.context = context;
    }
}
