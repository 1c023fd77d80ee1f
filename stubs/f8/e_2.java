// Stand-in for User Messaging Platform: a form error (a = message, b = code).
package f8;

public final class e_2 {
    public String a;
    public int b;
}
