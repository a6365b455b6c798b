// Stand-in for Google's User Messaging Platform (not served by the package registries here): why
// a consent update or form load failed.
package com.google.android.ump;

public class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
