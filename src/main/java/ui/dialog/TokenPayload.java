/*
 * Pairs a token with a byte array; the array reference is stored without copying.
 */
package ui.dialog;

public final class TokenPayload {
    public final byte[] data;
    public final String token;

    public TokenPayload(String token, byte[] data) {
        this.token = token;
        this.data = data;
    }
}
