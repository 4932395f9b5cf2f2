/*
 * Drives a Retrofit interface through HttpManager against the test server started by AppTest, with
 * RxUtil binding each request to an activity's lifecycle and applying schedulers. waitFor runs the
 * main looper until the answer has been handled. Only the first test logs a member in before the
 * request; the others only register one, so the server refuses the call. The last test counts both
 * observer kinds reaching onError and checks that no toast appeared.
 */
package com.elnoro.baselib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elnoro.baselib.base.BaseActivity;
import com.elnoro.baselib.common.utils.RxUtil;
import com.zalsabex.mall.AppTest;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Requests through HttpManager to the local server stand-in: with the stored token sent by
 * Interceptors the body reaches onDataNext; without it the failure ends in HttpErrorHandlerImp's
 * toast with the server's message, or, for an observer built without a handler, quietly.
 */
public class HttpManagerTest extends AppTest {

    /**
     * The id is filled into the path, which is resolved against HttpManager's base url.
     */
    interface MemberApi {
        @GET("shm/member/{id}")
        Observable<String> member(@Path("id") String id);
    }

    /**
     * A fresh resumed activity supplies both the lifecycle to bind to and the httpErrorHandlerImp;
     * data stays null unless a body arrives.
     */
    private void request(String memberId, AtomicReference<String> data) {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        HttpManager.getInstance().getApi(MemberApi.class).member(memberId)
                .compose(RxUtil.<String>bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String body) {
                        data.set(body);
                    }
                });
    }

    @Test
    public void requestWithStoredTokenReachesOnDataNext() {
        String memberId = loggedInMember();
        AtomicReference<String> data = new AtomicReference<>();
        request(memberId, data);
        waitFor(() -> data.get() != null);
        // The body itself is the failure message, so a mismatch shows what the server sent; it
        // must carry the member's own userId.
        assertTrue(data.get(), data.get().contains("\"userId\":\"" + memberId + "\""));
    }

    @Test
    public void failedRequestShowsServerMessage() {
        // The member is registered but never logged in here, so no login is stored for the
        // request.
        String memberId = server.memberId(registerMember());
        AtomicReference<String> data = new AtomicReference<>();
        request(memberId, data);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // A failed request must not reach onDataNext.
        assertEquals(null, data.get());
    }

    @Test
    public void failureWithoutErrorHandlerEndsQuietly() {
        String memberId = server.memberId(registerMember());
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MemberApi api = HttpManager.getInstance().getApi(MemberApi.class);
        // Counts the two observers reaching onError, so the wait ends only after both failures
        // have been handled.
        AtomicInteger ended = new AtomicInteger();
        api.member(memberId).compose(RxUtil.<String>bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>() {
                    @Override
                    public void onDataNext(String body) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so anything it throws would reach AppTest's
                        // crash check before the count rises.
                        super.onError(e);
                        ended.incrementAndGet();
                    }
                });
        api.member(memberId).compose(RxUtil.<String>bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataObserver<String>() {
                    @Override
                    public void onDataNext(String body) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ended.incrementAndGet();
                    }
                });
        waitFor(() -> ended.get() == 2);
        // With no error handler, neither failure shows a toast.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
