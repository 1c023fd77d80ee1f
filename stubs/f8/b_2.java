// Stand-in for User Messaging Platform: the consent info update success listener.
package f8;

public interface b_2 {
    void a();
}
