// Stands in for the ad-services Topics manager; hands on to the framework TopicsManager.
package topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;
import android.os.OutcomeReceiver;
import java.util.concurrent.CompletableFuture;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.future.FutureKt;

/**
 * Sets the record-observation flag only in mode 1, runs the framework callback on the calling
 * thread, and suspends on a future until the response or error arrives.
 */
public final class TopicsManagerService implements TopicsService {
    private final TopicsManager manager;
    // 0: extension 4, the request has no record-observation flag; 1: extension 5 and later.
    public final int mode;

    public TopicsManagerService(TopicsManager manager, int mode) {
        this.manager = manager;
        this.mode = mode;
    }

    @Override
    public Object getTopics(TopicsRequest request, Continuation<? super Object> continuation) {
        GetTopicsRequest.Builder builder = new GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName);
        if (mode == 1) {
            builder.setShouldRecordObservation(request.shouldRecordObservation);
        }
        CompletableFuture<Object> result = new CompletableFuture<>();
        manager.getTopics(builder.build(), Runnable::run, new OutcomeReceiver<GetTopicsResponse, Exception>() {
            @Override
            public void onResult(GetTopicsResponse response) {
                result.complete(response);
            }

            @Override
            public void onError(Exception error) {
                result.completeExceptionally(error);
            }
        });
        return FutureKt.await(result, continuation);
    }
}
