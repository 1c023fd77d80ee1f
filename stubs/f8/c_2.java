// Stand-in for User Messaging Platform: the form listener (a null error means success).
package f8;

public interface c_2 {
    void a(e_2 formError);
}
