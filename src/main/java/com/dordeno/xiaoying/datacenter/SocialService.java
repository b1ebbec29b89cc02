/*
 * Requests arrive as start intents and run one at a time on a single worker thread, so replies go
 * out in the order the requests were queued. A pass-through callback makes no request and is only
 * relayed. A pass-through HTTP request goes to request_param1, an RPC goes to rpc_url, and
 * anything else is posted as JSON to the backend URL from the manifest. Clients bind to get
 * IService and register callbacks, which RemoteCallbackList holds until they unregister or their
 * process dies.
 */
package com.dordeno.xiaoying.datacenter;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import com.dordeno.xiaoying.common.LogUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Receives the social managers' requests (actions socialservice.action.MISC, USER, SHARE and RPC),
 * carries each one out on a worker thread and reports its outcome to every client registered
 * through IService, by onServiceNotify(name, code, extras). The name is the request's
 * social_method, or its action where it has none; the extras are the request's own, plus the
 * reply under SOCIAL_REPLY, or the reason under SOCIAL_ERROR when it failed.
 */
public class SocialService extends Service {
    private static final String TAG = "SocialService";

    public static final String ACTION_RPC = "socialservice.action.RPC";
    /** Manifest meta-data: the URL of the app's backend, which gets every other request. */
    public static final String KEY_BACKEND_URL = "Social_Backend";

    /**
     * Codes sent as the second argument of onServiceNotify.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAILURE = -1;
    public static final String SOCIAL_REPLY = "social_reply";
    public static final String SOCIAL_ERROR = "social_error";

    /**
     * Used for both connecting and reading; a slow server can still take longer overall, because
     * the read limit applies to each read.
     */
    private static final int TIMEOUT_MS = 15000;

    /**
     * RemoteCallbackList drops a callback on its own when the client's binder dies.
     */
    private final RemoteCallbackList<IServiceCallback> callbacks = new RemoteCallbackList<>();
    /**
     * Created in onCreate and shut down in onDestroy; one thread keeps requests in order and off
     * the main thread.
     */
    private ExecutorService worker = null;

    private final IService.Stub binder = new IService.Stub() {
        @Override
        public void registerCallback(IServiceCallback callback) {
            if (callback != null) {
                callbacks.register(callback);
            }
        }

        @Override
        public void unregisterCallback(IServiceCallback callback) {
            if (callback != null) {
                callbacks.unregister(callback);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        worker = Executors.newSingleThreadExecutor();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // A null intent is skipped, so no client hears anything for it.
        if (intent != null) {
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    handleRequest(intent);
                }
            });
        }
        // If the process is killed, the service is not recreated and requests still queued are
        // lost.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // shutdown lets queued requests finish but accepts no new ones; kill unregisters every
        // callback, so later notifications reach nobody.
        worker.shutdown();
        callbacks.kill();
        super.onDestroy();
    }

    private void handleRequest(Intent intent) {
        String action = intent.getAction();
        String method = intent.getStringExtra("social_method");
        String name = method != null ? method : action;
        // A copy, so the reply and error keys are added without touching the intent's own extras.
        Bundle extras = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
        int code = CODE_SUCCESS;

        try {
            // The method is checked before the action, so a pass-through method wins even on an
            // RPC intent.
            if ("passthrough.callback".equals(method)) {
                // relayed to the clients as it came
            } else if ("passthrough.httprequest".equals(method)) {
                // request_type 1 means POST; any other value, or none, means GET.
                boolean isPost = extras.getInt("request_type", 0) == 1;
                // request_param2 serves as the GET query and as the POST body, but toQuery parses
                // it as JSON first in both cases, so a param2 that is not JSON fails even for a
                // POST.
                extras.putString(SOCIAL_REPLY, httpRequest(isPost, extras.getString("request_param1"),
                        toQuery(extras.getString("request_param2")), extras.getString("request_param2")));
            } else if (ACTION_RPC.equals(action)) {
                String params = extras.getString("rpc_params");
                // Only rpc_type POST, in any letter case, posts; anything else, including null,
                // sends a GET.
                boolean isPost = "POST".equalsIgnoreCase(extras.getString("rpc_type"));
                extras.putString(SOCIAL_REPLY, httpRequest(isPost, extras.getString("rpc_url"),
                        toQuery(params), params));
            } else {
                String backend = SocialConstDef.getMetaDataValue(this, KEY_BACKEND_URL, null);
                if (TextUtils.isEmpty(backend)) {
                    throw new IOException("please configure androidmanifest.xml:" + KEY_BACKEND_URL);
                }
                // The body is the action plus every extra, so an intent with action A and an extra
                // uid=7 posts {"action":"A","uid":7}; an extra named action overwrites the action
                // because extras are put afterwards.
                JSONObject request = new JSONObject();
                request.put("action", action);
                for (String key : extras.keySet()) {
                    request.put(key, JSONObject.wrap(extras.get(key)));
                }
                // Backend requests are always POST with no query string.
                extras.putString(SOCIAL_REPLY, httpRequest(true, backend, null, request.toString()));
            }
        } catch (Exception e) {
            // Every failure, including bad JSON, a missing URL and a non-2xx status, becomes
            // CODE_FAILURE; String.valueOf turns a null message into the text null.
            LogUtils.e(TAG, name + " failed: " + e);
            code = CODE_FAILURE;
            extras.putString(SOCIAL_ERROR, String.valueOf(e.getMessage()));
        }

        // Clients are notified in every case, whether the request succeeded or failed.
        notifyClients(name, code, extras);
    }

    /**
     * synchronized because a RemoteCallbackList broadcast must not be nested; finishBroadcast sits
     * in finally so the list stays usable if a callback throws an unchecked exception.
     */
    private synchronized void notifyClients(String name, int code, Bundle extras) {
        int count = callbacks.beginBroadcast();
        try {
            for (int i = 0; i < count; i++) {
                try {
                    callbacks.getBroadcastItem(i).onServiceNotify(name, code, extras);
                } catch (RemoteException e) {
                    // the client's process is gone; RemoteCallbackList drops it
                }
            }
        } finally {
            callbacks.finishBroadcast();
        }
    }

    /** The JSON parameters as a URL query, for a GET; null when there are none. */
    private static String toQuery(String jsonParams) throws Exception {
        // For example {"a":"x y","b":2} becomes a=x+y&b=2, since URLEncoder turns a space into +
        // and getString turns the number 2 into "2".
        if (TextUtils.isEmpty(jsonParams)) {
            return null;
        }
        JSONObject params = new JSONObject(jsonParams);
        StringBuilder query = new StringBuilder();
        // Pairs follow JSONObject's key iteration order, which need not match the order in the
        // source text.
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(URLEncoder.encode(key, "UTF-8")).append('=')
                    .append(URLEncoder.encode(params.getString(key), "UTF-8"));
        }
        return query.toString();
    }

    /**
     * Sends a GET with the query appended, or a POST with the body; gives the reply's text and
     * throws for a status outside 2xx.
     */
    private static String httpRequest(boolean isPost, String url, String query, String body)
            throws IOException {
        if (TextUtils.isEmpty(url)) {
            throw new IOException("no url");
        }
        if (!isPost && !TextUtils.isEmpty(query)) {
            // A URL that already ends in ?x=1 becomes ?x=1&a=b for the query a=b; a URL with no ?
            // gets ?a=b.
            url += (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(isPost ? "POST" : "GET");
            // A POST with a null body is sent with no body and no content type.
            if (isPost && body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getResponseCode is what actually sends the request and waits for the status line.
            int status = connection.getResponseCode();
            // Any status outside 200 to 299 throws, so a 404 fails with the text HTTP 404 from the
            // URL.
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    reply.write(buffer, 0, read);
                }
                // The reply is always decoded as UTF-8, whatever charset the server declares.
                return reply.toString("UTF-8");
            }
        } finally {
            // Runs on both success and failure, so the connection is released even when a status
            // or read error is thrown.
            connection.disconnect();
        }
    }
}
