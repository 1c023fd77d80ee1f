// Stand-in for User Messaging Platform: a form error (a = message, b = code).
package f8;

public final class e_2 {
    public final String a;
    public final int b;

    public e_2(int code, String message) {
        this.b = code;
        this.a = message;
    }
}
