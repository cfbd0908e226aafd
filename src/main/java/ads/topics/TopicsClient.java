/*
 * Creates a topics client only when the version from VersionProvider, which is read only on SDK 30
 * or later, is 4 or higher. Versions of 5 and up wrap the platform TopicsManager in a
 * TopicsManagerService with flag 1, and exactly 4 uses flag 0. Any other case makes create return
 * null, so callers must check for null. getTopics starts a FetchTopicsTask coroutine on a scope
 * built from the main dispatcher and turns its deferred result into a ResultFuture.
 */
package ads.topics;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import app.version.VersionProvider;

import concurrent.ResultFuture;

import coroutines.CoroutineHelpers;
import coroutines.DispatcherRegistry;

import dispatch.MainDispatcherHolder;

import helpers.SharedHelpers;

import scheduling.BackgroundScheduler;

import topics.TopicsManagerService;
import topics.TopicsRequest;
import topics.TopicsService;

public final class TopicsClient {
	public final TopicsService topicsService;

	public TopicsClient(TopicsService service) {
		this.topicsService = service;
	}

	public static final TopicsClient create(Context context) {
		TopicsService service = null;
		// Below SDK 30 the version counts as 0, so neither branch matches and create returns null.
		int version = Build.VERSION.SDK_INT >= 30 ? VersionProvider.INSTANCE.getVersion() : 0;
		if (version >= 5) {
			Object systemService = context.getSystemService(TopicsManager.class);
			service = new TopicsManagerService((TopicsManager) systemService, 1);
		} else {
			// The version is read again rather than reused; it reaches this branch only when the
			// first read was below 5.
			int version2 = Build.VERSION.SDK_INT >= 30 ? VersionProvider.INSTANCE.getVersion() : 0;
			if (version2 == 4) {
				Object systemService2 = context.getSystemService(TopicsManager.class);
				service = new TopicsManagerService((TopicsManager) systemService2, 0);
			}
		}
		if (service != null) {
			return new TopicsClient(service);
		}
		return null;
	}

	public ResultFuture getTopics(TopicsRequest request) {
		BackgroundScheduler dispatcher = DispatcherRegistry.defaultDispatcher;
		// The task gets this client and the request, so it can reach topicsService; the caller
		// receives the future at once, before the task finishes.
		return SharedHelpers.toFuture(CoroutineHelpers.startAsync(CoroutineHelpers.createScope(MainDispatcherHolder.dispatcher), new FetchTopicsTask(this, request, null)));
	}
}
