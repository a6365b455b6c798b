package helpers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import coil.Coil;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;

/**
 * Static binding adapters and small screen helpers of the app (the name is the build's obfuscated
 * one; it is not part of the Kotlin runtime).
 */
public final class f_2 {
    private f_2() {}

    /**
     * Shows the view, or hides it: INVISIBLE when keepSpace is set, so the layout keeps its room,
     * else GONE.
     */
    public static void r(View view, boolean visible, boolean keepSpace) {
        view.setVisibility(visible ? View.VISIBLE : (keepSpace ? View.INVISIBLE : View.GONE));
    }

    /**
     * Loads the image at url into the view.
     */
    public static void q(ImageView view, String url) {
        ImageRequest request = new ImageRequest.Builder(view.getContext())
                .data(url)
                .target(view)
                .build();
        Coil.imageLoader(view.getContext()).enqueue(request);
    }

    /**
     * Loads the avatar at url cropped to a circle; the placeholder shows while loading and when
     * there is no image.
     */
    public static void p(ImageView view, String url, Drawable placeholder) {
        ImageRequest request = new ImageRequest.Builder(view.getContext())
                .data(url)
                .placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder)
                .transformations(new CircleCropTransformation())
                .target(view)
                .build();
        Coil.imageLoader(view.getContext()).enqueue(request);
    }

    /**
     * Opens the system share sheet with the text and the image at uri.
     */
    public static void s(Fragment fragment, String text, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Opens an e-mail app with a message to email under the given subject.
     */
    public static void k(Fragment fragment, String email, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No e-mail app is installed; nothing to open.
        }
    }
}
