// Stand-in for com.danikula:videocache (not served by any registry here): no caching, the player
// opens each url as it is given.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
