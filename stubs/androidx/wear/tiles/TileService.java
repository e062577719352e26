// Stand-in for androidx.wear.tiles.TileService (androidx.wear.tiles is not served by Maven
// Central): a Service whose tile and resources the host (the watch's tile renderer, here a test)
// asks for by calling onTileRequest / onResourcesRequest directly; it binds to nothing.
package androidx.wear.tiles;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class TileService extends Service {
    protected abstract ListenableFuture<TileBuilders.Tile> onTileRequest(RequestBuilders.TileRequest requestParams);

    /** By default no images: empty resources under the requested version. */
    protected ListenableFuture<ResourceBuilders.Resources> onResourcesRequest(RequestBuilders.ResourcesRequest requestParams) {
        return Futures.immediateFuture(
                new ResourceBuilders.Resources.Builder().setVersion(requestParams.getVersion()).build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
