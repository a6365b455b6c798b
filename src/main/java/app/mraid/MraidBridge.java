/*
 * Declares a bridge whose setters attach a command delegate, an error handler and a web view
 * observer, and push visibility, property-change and consent values.
 */
package app.mraid;

import app.constants.WebViewObserver;

public interface MraidBridge {
    void setMraidDelegate(MraidCommandHandler delegate);

    void setErrorHandler(MraidErrorHandler handler);

    void notifyPropertiesChange(boolean flag);

    void setAdVisibility(boolean visible);

    void setConsentStatus(boolean status, String firstValue, String secondValue, String thirdValue, String fourthValue);

    void setWebViewObserver(WebViewObserver observer);
}
