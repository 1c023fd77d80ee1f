/*
 * Checks that running TaskRunnable case 4 with an o8.o_2 and a provider stores the provider in b,
 * passes it exactly once to the handler placed in a, and leaves a null afterwards.
 */
package tasks;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DeferredProviderTest {
    @Test
    public void waitingHandlerReceivesTheProvider() {
        List<t8.a_2> handed = new ArrayList<>();
        o8.o_2 deferred = new o8.o_2();
        deferred.a = handed::add;
        t8.a_2 provider = () -> "value";
        new TaskRunnable(4, deferred, provider).run();
        assertSame(provider, deferred.b);
        assertEquals(List.of(provider), handed);
        assertNull(deferred.a);
    }
}
