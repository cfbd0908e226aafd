// Stands in for a Play services remote call run on a connected client.
package calls;

import api.ApiClient;
import tasks.TaskCompletion;

public interface RemoteCall {
    void sendRequest(ApiClient client, TaskCompletion completion);
}
