package billing;

/**
 * One purchase as the store reported it: its JSON and its signature.
 */
public final class PurchaseDetails {
    public final String responseData;
    public final String signature;

    public PurchaseDetails(String responseData, String signature) {
        this.responseData = responseData;
        this.signature = signature;
    }
}
