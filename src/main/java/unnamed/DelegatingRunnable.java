/*
 * Runs one of many small jobs chosen by a one-byte selector, using two stored objects as that
 * job's inputs. Most selectors just cast target and argument to the types a static handler expects
 * and call it. A few do the work inline: timing a signal load and storing a token, handing a
 * response to a client's executor, passing an input event to a listener and then recycling it, and
 * rendering HTML into a container view. The creator must pair each selector with objects of the
 * matching types, because a mismatch only surfaces as a ClassCastException when run executes.
 */
package unnamed;

import android.content.Context;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class DelegatingRunnable implements Runnable {
    /**
     * Selects the branch run takes: 0 to 28 have their own case, and every other byte value,
     * negative ones included, falls to the default branch.
     */
    public final byte kind;
    /**
     * Passed as the first input of the chosen handler; it is cast to that case's type, so a wrong
     * type fails only inside run.
     */
    public final Object target;
    public final Object argument;

    /**
     * The parameters come in the order target, argument, then selector, unlike the field order.
     */
    public DelegatingRunnable(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.target = obj;
        this.argument = obj2;
    }

    public final void run() {
        byte b = this.kind;
        Object obj = this.target;
        final Object obj2 = this.argument;
        switch (b) {
            case 0:
                com.inmobi.media.ie.a((Integer) obj, (Context) obj2);
                return;
            case 1:
                com.inmobi.media.ie.a((Map) obj, (Context) obj2);
                return;
            case 2: {
                // Case 2 runs the signal loader synchronously on this thread and measures how long
                // it takes in milliseconds, starting from startTime.
                ads_mobile_sdk.if3 signalTask = (ads_mobile_sdk.if3) obj;
                ads_mobile_sdk.uu2 request = (ads_mobile_sdk.uu2) obj2;
                ads_mobile_sdk.ny3 loader = signalTask.a;
                ads_mobile_sdk.y9 reporter = loader.c;
                long startTime = System.currentTimeMillis();
                try {
                    // The value returned by loader.a(request) is passed straight back into
                    // loader.a; the success path below runs only if both calls return normally.
                    loader.a(loader.a(request));
                    long elapsed = System.currentTimeMillis() - startTime;
                    // On success the reporter receives code 3000 with the elapsed time and no
                    // error objects.
                    reporter.a.a(3000, elapsed, null, null);
                    boolean value = true;
                    TaskCompletionSource source = new TaskCompletionSource();
                    source.setResult(value);
                    source.getTask();
                } catch (ads_mobile_sdk.ly3 error) {
                    // A loader-specific failure is reported with the code it carries, while any
                    // other exception is reported as 4010. Both then throw kf3(2), so the token
                    // below is stored only after a successful load.
                    reporter.a(error.a, System.currentTimeMillis() - startTime, error);
                    ads_mobile_sdk.kf3 failure = new ads_mobile_sdk.kf3(2);
                    throw failure;
                } catch (Exception ex) {
                    reporter.a(4010, System.currentTimeMillis() - startTime, ex);
                    ads_mobile_sdk.kf3 failure = new ads_mobile_sdk.kf3(2);
                    throw failure;
                }
                // The stored token is a fixed prefix followed by the value returned by
                // request.a.y().
                signalTask.h.set("2.975916745." + request.a.y());
                return;
            }
            case 3: {
                ads_mobile_sdk.iz0 client = (ads_mobile_sdk.iz0) obj;
                RequestPayload response = (RequestPayload) obj2;
                // The response is not handled on this thread. It is queued on the client's
                // executor c inside a ScheduledRunnable built with 1, 0L and selector 1.
                client.c.execute(new ScheduledRunnable(client, response, 1, 0L, (byte) 1));
                return;
            }
            case 4:
                com.vungle.ads.internal.load.k.a((com.vungle.ads.internal.load.l) obj, (Throwable) obj2);
                return;
            case 5:
                com.applovin.impl.k4.g((com.applovin.impl.k4) obj, (String) obj2);
                return;
            case 6:
                com.applovin.impl.k4.c((com.applovin.impl.k4) obj, (WebView) obj2);
                return;
            case 7:
                com.applovin.impl.k6.e((com.applovin.impl.k6) obj, (MaxErrorImpl) obj2);
                return;
            case 8:
                com.applovin.impl.sdk.l.n((com.applovin.impl.sdk.l) obj, (AppLovinSdkInitializationConfiguration) obj2);
                return;
            case 9:
                com.applovin.impl.sdk.l.m((com.applovin.impl.sdk.l) obj, (String) obj2);
                return;
            case 10:
                com.inmobi.media.l6.a((com.inmobi.media.l6) obj, (RelativeLayout) obj2);
                return;
            case 11:
                com.applovin.impl.l6.f((com.applovin.impl.l6) obj, (MaxErrorImpl) obj2);
                return;
            case 12:
                com.inmobi.media.lt.a((com.inmobi.media.b8) obj, (com.inmobi.media.lt) obj2);
                return;
            case 13:
                com.applovin.impl.sdk.m.c((com.applovin.impl.sdk.m) obj, (AppLovinBidTokenCollectionListener) obj2);
                return;
            case 14:
                com.applovin.impl.m8.b((com.applovin.impl.m8) obj, (WeakReference) obj2);
                return;
            case 15: {
                ads_mobile_sdk.mf3 listener = (ads_mobile_sdk.mf3) obj;
                InputEvent event = (InputEvent) obj2;
                // The finally block returns the event to the pool even when the listener throws,
                // so the listener must not keep a MotionEvent after b returns.
                try {
                    listener.b(event);
                } finally {
                    if (event instanceof MotionEvent) {
                        ((MotionEvent) event).recycle();
                    }
                }
                return;
            }
            case 16:
                com.inmobi.media.nf0.a((com.inmobi.media.nf0) obj, (Map) obj2);
                return;
            case 17:
                com.inmobi.media.nf0.a((com.inmobi.media.nf0) obj, (AdMetaInfo) obj2);
                return;
            case 18:
                com.inmobi.media.nf0.a((com.inmobi.media.nf0) obj, (String) obj2);
                return;
            case 19:
                com.inmobi.media.nf0.a((com.inmobi.media.nf0) obj, (InMobiAdRequestStatus) obj2);
                return;
            case 20:
                com.inmobi.media.nf0.a((com.inmobi.media.nf0) obj, (com.inmobi.media.k6) obj2);
                return;
            case 21:
                com.inmobi.media.nf0.a((com.inmobi.media.nf0) obj, (com.inmobi.media.qe0) obj2);
                return;
            case 22:
                com.applovin.impl.sdk.o.b((com.applovin.impl.sdk.o) obj, (Long) obj2);
                return;
            case 23:
                com.vungle.ads.internal.util.p.a((String) obj, (ResultCallback) (com.vungle.ads.internal.f1) obj2);
                return;
            case 24: {
                ads_mobile_sdk.p32 container = (ads_mobile_sdk.p32) obj;
                String html = (String) obj2;
                // Holding the container's lock makes the destroyed check and the view insertion
                // one step for any other code that locks the same container. Content therefore
                // cannot be added under that lock once the flag in d is set.
                synchronized (container) {
                    boolean destroyed = container.d.get();
                    if (!destroyed) {
                        FrameLayout frameLayout = container.c;
                        Context context = frameLayout.getContext();
                        // Without a context nothing is rendered and the click is silently dropped.
                        if (context != null) {
                            FrameLayout adContainer = new FrameLayout(context);
                            // -1 is MATCH_PARENT, so the new holder fills the container in both
                            // directions.
                            adContainer.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                            AdContentRenderer.render(context, adContainer, html);
                            // The HTML is rendered into the holder while it is still detached, and
                            // the holder is attached only afterwards.
                            frameLayout.addView(adContainer);
                        }
                    }
                }
                return;
            }
            case 25:
                com.applovin.impl.p5.e((com.applovin.impl.p5) obj, (com.applovin.impl.o3) obj2);
                return;
            case 26:
                com.applovin.impl.q3.b((com.applovin.impl.q3) obj, (Context) obj2);
                return;
            case 27:
                com.applovin.impl.q5.e((com.applovin.impl.q5) obj, (AppLovinAdLoadListener) obj2);
                return;
            case 28:
                com.applovin.impl.r2.a((com.applovin.impl.r2) obj, (Context) obj2);
                return;
            // Reached by 29 and by any selector without a case, so a new selector needs its own
            // case, or its objects will be cast to r2 and AppLovinAd here.
            default:
                com.applovin.impl.r2.e((com.applovin.impl.r2) obj, (AppLovinAd) obj2);
                return;
        }
    }
}
