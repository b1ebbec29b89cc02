/*
 * Runs SocialService end to end under Robolectric against a local SocialBackend. A manager call
 * such as MiscSocialMgr.getTipsword only starts a service intent. deliver takes that intent from
 * the shadow application, checks that it resolves to SocialService and feeds it to onStartCommand,
 * after which the service notifies every registered IServiceCallback. The backend answers with the
 * method, path and parameters it received, so replyTo can check what was sent. Other tests read
 * the started intents directly, either to check their extras or to check that nothing was started.
 */
package com.dordeno.xiaoying.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dordeno.xiaoying.datacenter.IService;
import com.dordeno.xiaoying.datacenter.IServiceCallback;
import com.dordeno.xiaoying.datacenter.SocialService;

import backend.SocialBackend;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SocialServiceTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private SocialBackend backend;
    private ServiceController<SocialService> controller;
    /**
     * Obtained in the same process, so calls on it go straight to the stub, unlike the proxies
     * built on RemoteBinder.
     */
    private IService service;
    private final Recorder heard = new Recorder();

    /** A client's callback: keeps what the service notifies. */
    static class Recorder extends IServiceCallback.Stub {
        /**
         * A blocking queue lets the test thread wait for a notice, whichever thread delivers it.
         */
        final BlockingQueue<Object[]> notices = new LinkedBlockingQueue<>();

        @Override
        public void onServiceNotify(String name, int code, Bundle extras) {
            notices.add(new Object[] {name, code, extras});
        }

        Object[] next() throws InterruptedException {
            // Waits up to 20 seconds; if poll returns null, the timeout has passed and the test
            // fails with a message instead of hanging.
            Object[] notice = notices.poll(20, TimeUnit.SECONDS);
            assertNotNull("no notice from the service", notice);
            return notice;
        }
    }

    /** A binder in another process, as a client sees it: no local interface, calls go by transact. */
    static class RemoteBinder extends Binder {
        private final IBinder target;

        RemoteBinder(IBinder target) {
            this.target = target;
        }

        @Override
        public android.os.IInterface queryLocalInterface(String descriptor) {
            // Returning null makes Stub.asInterface build a Proxy, so every call is marshalled
            // into Parcels.
            return null;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Passes the parcels on to the real binder, whose own onTransact unmarshals and
            // dispatches them.
            return target.transact(code, data, reply, flags);
        }
    }

    @Before
    public void bindService() throws Exception {
        // The backend is created first so that its URL can go into the application metadata under
        // SocialService.KEY_BACKEND_URL before the service is built.
        backend = new SocialBackend(0);
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.putString(SocialService.KEY_BACKEND_URL, backend.url("/social"));
        controller = Robolectric.buildService(SocialService.class).create();
        service = IService.Stub.asInterface(controller.get().onBind(new Intent()));
        // Registered before any test acts, so heard gets every notice unless a test unregisters
        // it.
        service.registerCallback(heard);
    }

    @After
    public void stop() {
        controller.destroy();
        backend.stop();
    }

    /** Android's part: the intent a manager started resolves to SocialService, which gets it. */
    private Intent deliver() {
        // Robolectric records startService calls instead of running them. Taking the next one also
        // removes it, which is why a later null means nothing more was started.
        Intent intent = shadowOf(context).getNextStartedService();
        assertNotNull("nothing was started", intent);
        ResolveInfo resolved = context.getPackageManager().resolveService(intent, 0);
        assertEquals(SocialService.class.getName(), resolved.serviceInfo.name);
        // Calling onStartCommand by hand is what makes the service act on the request; until then
        // only the intent exists.
        controller.get().onStartCommand(intent, 0, 1);
        return intent;
    }

    /** Delivers the next request and gives the backend's answer to it, checking its name. */
    private JSONObject replyTo(String name) throws Exception {
        deliver();
        Object[] notice = heard.next();
        assertEquals(name, notice[0]);
        // Accepts only success notices; the failure path is checked in the rpc test.
        assertEquals(SocialService.CODE_SUCCESS, notice[1]);
        // SOCIAL_REPLY holds the backend's JSON answer as a string, for example method POST, path
        // /social and the params it received.
        return new JSONObject(((Bundle) notice[2]).getString(SocialService.SOCIAL_REPLY));
    }

    @Test
    public void miscRequestReachesTheBackendAndItsReplyTheCallback() throws Exception {
        MiscSocialMgr.getTipsword(context, "hot");
        JSONObject reply = replyTo("support.tipsword");
        assertEquals("POST", reply.getString("method"));
        assertEquals("/social", reply.getString("path"));
        JSONObject sent = reply.getJSONObject("params");
        assertEquals("socialservice.action.MISC", sent.getString("action"));
        assertEquals("hot", sent.getString("a"));

        MiscSocialMgr.getTemplateInfoList(context, "subject", 1, 20, 5);
        // The overload taking an int as its last argument uses template.list and sends 5 as
        // request_param1; the String overload switches to template.tcid.scenes.
        sent = replyTo("template.list").getJSONObject("params");
        assertEquals(5, sent.getInt("request_param1"));
        MiscSocialMgr.getTemplateInfoList(context, "subject", 1, 20, "file-7");
        assertEquals("file-7", replyTo("template.tcid.scenes").getJSONObject("params").getString("request_param1"));
    }

    @Test
    public void userRequestsAndShareControlsReachTheBackend() throws Exception {
        UserSocialMgr.userRegister(context, 3, "name", "pwd", "sn", "avatar", "cn");
        JSONObject sent = replyTo("account.reg").getJSONObject("params");
        assertEquals("socialservice.action.USER", sent.getString("action"));
        // The login type arrives as the string 3, not a number, so the raw get is compared with a
        // String.
        assertEquals("3", sent.get("user_logintype"));
        assertEquals("name", sent.getString("user_name"));

        UserSocialMgr.userLogin(context);
        assertEquals("account.login", replyTo("account.login").getJSONObject("params").getString("social_method"));

        // stopShare takes the id as a string, yet the backend sees _id as the number 12 with stop
        // true; the notice is named after the SHARE action.
        ShareSocialMgr.stopShare(context, "12");
        sent = replyTo("socialservice.action.SHARE").getJSONObject("params");
        assertEquals(12, sent.getInt("_id"));
        assertTrue(sent.getBoolean("stop"));
    }

    @Test
    public void patchAndTpaChecksWaitForTheirInterval() {
        MiscSocialMgr.getPatch(context, false);
        Intent patch = shadowOf(context).getNextStartedService();
        assertEquals("support.patch", patch.getStringExtra("social_method"));
        assertEquals(Build.MODEL, patch.getStringExtra("misc_phone_model"));

        MiscSocialMgr.setPatchCheckTime(context, 0);
        // With the check time set to 0, an unforced check starts nothing, while a forced check
        // still does.
        MiscSocialMgr.getPatch(context, false);
        assertNull(shadowOf(context).getNextStartedService());
        MiscSocialMgr.getPatch(context, true);
        assertNotNull(shadowOf(context).getNextStartedService());
        // The last check was 60 s ago and the interval is 30 s, so the interval has passed and the
        // unforced check goes out.
        MiscSocialMgr.setPatchCheckTime(context, System.currentTimeMillis() - 60000);
        MiscSocialMgr.setPatchCheckTimeInterval(context, 30000);
        MiscSocialMgr.getPatch(context, false);
        assertNotNull(shadowOf(context).getNextStartedService());

        // Check times are kept per TPA code: code 1 is held back, code 2 goes out carrying
        // misc_tpa_code 2, and forcing sends code 1 anyway.
        MiscSocialMgr.setTPACheckTime(context, 1, 0);
        MiscSocialMgr.getTPAInfo(context, 1, false);
        assertNull(shadowOf(context).getNextStartedService());
        MiscSocialMgr.getTPAInfo(context, 2, false);
        assertEquals(2, shadowOf(context).getNextStartedService().getIntExtra("misc_tpa_code", 0));
        MiscSocialMgr.getTPAInfo(context, 1, true);
        assertNotNull(shadowOf(context).getNextStartedService());
    }

    @Test
    public void reportEventPacksBundleDeviceAndChannel() throws Exception {
        Bundle event = new Bundle();
        event.putString("clip", "intro");
        event.putInt("seconds", 12);
        // The event bundle becomes JSON in request_param1, device details become JSON in
        // request_param2, and request_video_from carries the channel name.
        MiscSocialMgr.requestReportEvent(context, "Share_Done", event);
        Intent intent = shadowOf(context).getNextStartedService();
        assertEquals("passthrough.reportevent", intent.getStringExtra("social_method"));
        assertEquals("Share_Done", intent.getStringExtra("request_type"));
        JSONObject values = new JSONObject(intent.getStringExtra("request_param1"));
        assertEquals("intro", values.getString("clip"));
        assertEquals(12, values.getInt("seconds"));
        JSONObject device = new JSONObject(intent.getStringExtra("request_param2"));
        assertEquals("1.0.0", device.getString("appVer"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), device.getString("osVer"));
        assertEquals(Build.MODEL, device.getString("model"));
        assertEquals("Dordeno", intent.getStringExtra("request_video_from"));

        // Neither an empty event name nor an empty bundle starts anything, which the single null
        // check below covers for both calls.
        MiscSocialMgr.requestReportEvent(context, "", event);
        MiscSocialMgr.requestReportEvent(context, "Share_Done", new Bundle());
        assertNull(shadowOf(context).getNextStartedService());
    }

    @Test
    public void ipcTransferComesBackUnchanged() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("page", "editor");
        bundle.putInt("step", 2);
        // The notice for a transfer is the caller's own bundle handed back; the missing
        // SOCIAL_REPLY key shows that no backend answer was attached.
        MiscSocialMgr.requestIPCTransfer(context, bundle);
        deliver();
        Object[] notice = heard.next();
        assertEquals("passthrough.callback", notice[0]);
        Bundle extras = (Bundle) notice[2];
        assertEquals("editor", extras.getString("page"));
        assertEquals(2, extras.getInt("step"));
        assertFalse(extras.containsKey(SocialService.SOCIAL_REPLY));
    }

    @Test
    public void httpRequestsReachTheServerWithTheirParameters() throws Exception {
        Bundle params = new Bundle();
        params.putString("q", "sunset & sea");
        // With post false the backend sees a GET, and the value arrives intact with its space and
        // ampersand, so it was encoded on the way out.
        MiscSocialMgr.sendHttpRequest(context, backend.url("/search"), false, params);
        JSONObject reply = replyTo("passthrough.httprequest");
        assertEquals("GET", reply.getString("method"));
        assertEquals("/search", reply.getString("path"));
        assertEquals("sunset & sea", reply.getJSONObject("params").getString("q"));

        MiscSocialMgr.sendHttpRequest(context, backend.url("/upload"), true, params);
        reply = replyTo("passthrough.httprequest");
        assertEquals("POST", reply.getString("method"));
        assertEquals("sunset & sea", reply.getJSONObject("params").getString("q"));

        MiscSocialMgr.sendHttpRequest(context, backend.url("/ping"), false, null);
        // Null params leave request_param2 off the intent entirely, and an empty URL starts no
        // request at all.
        assertFalse(shadowOf(context).getNextStartedService().hasExtra("request_param2"));
        MiscSocialMgr.sendHttpRequest(context, "", true, params);
        assertNull(shadowOf(context).getNextStartedService());
    }

    @Test
    public void rpcReplyComesBackWithItsObserver() throws Exception {
        // The first argument is the observer key, which comes back in the notice as
        // social_observer_hashcode; the body string is what the backend reports as params.
        MiscSocialMgr.getRpcResponse(context, "4711", backend.url("/rpc"), "POST", "{\"id\":9}");
        deliver();
        Object[] notice = heard.next();
        assertEquals("rpc_method", notice[0]);
        assertEquals(SocialService.CODE_SUCCESS, notice[1]);
        Bundle extras = (Bundle) notice[2];
        assertEquals("4711", extras.getString("social_observer_hashcode"));
        assertEquals(9, new JSONObject(extras.getString(SocialService.SOCIAL_REPLY))
                .getJSONObject("params").getInt("id"));

        // A server that is gone: the failure reaches the observer too.
        String gone = backend.url("/rpc");
        // The URL is taken before the stop, so the next request targets a server that no longer
        // answers.
        backend.stop();
        MiscSocialMgr.getRpcResponse(context, "4712", gone, "GET", null);
        deliver();
        notice = heard.next();
        // replyTo is not used here because it insists on CODE_SUCCESS.
        assertEquals(SocialService.CODE_FAILURE, notice[1]);
        assertEquals("4712", ((Bundle) notice[2]).getString("social_observer_hashcode"));
        assertNotNull(((Bundle) notice[2]).getString(SocialService.SOCIAL_ERROR));
    }

    @Test
    public void callbacksThroughProxiesAndUnregistering() throws Exception {
        Recorder remote = new Recorder();
        // Both directions go through RemoteBinder, so the service and the callback are each
        // reached only by transact, as from another process.
        IService serviceProxy = IService.Stub.asInterface(new RemoteBinder(service.asBinder()));
        IServiceCallback callbackProxy = IServiceCallback.Stub.asInterface(new RemoteBinder(remote));
        serviceProxy.registerCallback(callbackProxy);

        Bundle bundle = new Bundle();
        bundle.putString("page", "share");
        MiscSocialMgr.requestIPCTransfer(context, bundle);
        deliver();
        Object[] notice = remote.next();
        assertEquals("passthrough.callback", notice[0]);
        assertEquals("share", ((Bundle) notice[2]).getString("page"));
        // heard is still registered and gets the same broadcast; taking its notice here keeps its
        // queue empty for the final check.
        heard.next();

        // Calling the callback proxy directly checks that a null Bundle survives the Parcel round
        // trip as null.
        callbackProxy.onServiceNotify("direct", 7, null);
        notice = remote.next();
        assertEquals("direct", notice[0]);
        assertEquals(7, notice[1]);
        assertNull(notice[2]);

        serviceProxy.unregisterCallback(callbackProxy);
        // One client is removed through the proxy and the other directly, leaving last as the only
        // listener.
        service.unregisterCallback(heard);
        Recorder last = new Recorder();
        service.registerCallback(last);
        MiscSocialMgr.requestIPCTransfer(context, bundle);
        deliver();
        last.next();
        // The broadcast has ended once the last client heard it; the unregistered heard nothing.
        MiscSocialMgr.requestIPCTransfer(context, bundle);
        deliver();
        last.next();
        // These checks only mean something once last has heard both transfers, which is why the
        // waits come first.
        assertTrue(remote.notices.isEmpty());
        assertTrue(heard.notices.isEmpty());
    }
}
