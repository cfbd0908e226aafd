// Stands in for the ad-services Topics manager interface: suspend getTopics(request).
package topics;

import kotlin.coroutines.Continuation;

public interface TopicsService {
    Object getTopics(TopicsRequest request, Continuation<? super Object> continuation);
}
