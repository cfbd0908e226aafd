// Stands in for the listenable-future type the ad clients hand back: a plain Future.
package concurrent;

import java.util.concurrent.Future;

public interface ResultFuture extends Future<Object> {
}
