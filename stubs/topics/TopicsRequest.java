// Stands in for the ad-services Topics request (SDK name, record-observation flag).
package topics;

public final class TopicsRequest {
    public final String adsSdkName;
    public final boolean shouldRecordObservation;

    public TopicsRequest(String adsSdkName, boolean shouldRecordObservation) {
        this.adsSdkName = adsSdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }
}
