// Stands in for the suspend block getTopics runs: asks the client's service for topics.
package ads.topics;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import topics.TopicsRequest;

public final class FetchTopicsTask implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    private final TopicsClient client;
    private final TopicsRequest request;

    // The completion slot of a compiled suspend lambda; a fresh block needs none.
    public FetchTopicsTask(TopicsClient client, TopicsRequest request, Continuation<?> completion) {
        this.client = client;
        this.request = request;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Object> continuation) {
        return client.topicsService.getTopics(request, continuation);
    }
}
