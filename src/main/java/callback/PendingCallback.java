package callback;

// Holds the consent information (an a3_2) that MainActivity's consent steps read.
public class PendingCallback {
    public Object consentInformation;
}
