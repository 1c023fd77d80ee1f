/*
 * Plain holder whose single field is typed Object, so each reader casts it to the consent type it
 * expects.
 */
package callback;

// Holds the consent information (a ConsentInformation) that MainActivity's consent steps read.
public class PendingCallback {
    public Object consentInformation;
}
