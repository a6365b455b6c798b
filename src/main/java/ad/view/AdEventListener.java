/*
 * Declares lifecycle callbacks for ad content: pause, resume, attach, prepare, hide, close,
 * visibility change.
 */
package ad.view;

public interface AdEventListener {
    void onPause();

    void onResume();

    void onAdAttached(AdContentView adContentView);

    void onPrepared();

    void onHidden2();

    void onClosed();

    void onVisibilityChanged2(boolean z);
}
