/*
 * Checks the rules of the API layer's callback classes and its Retrofit setup. A local HttpServer
 * answers each request from the status and reply fields, which a test sets before every call.
 * Every callback writes a line to calls, so a whole run is checked by comparing that list. Calls
 * made through RxJavaCallAdapterFactory.create() run synchronously on the subscribing thread, so
 * the lines come in the order the requests were made.
 */
package com.mimedex.rylibrary.api;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.mimedex.massage.AppTestBase;
import com.mimedex.rylibrary.api.converter.GsonConverterFactory;
import com.mimedex.rylibrary.base.ResultBase;
import com.mimedex.rylibrary.model.ParentCodeInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.POST;
import rx.Observable;

public class ApiRulesTest extends AppTestBase {
    /**
     * A one-call service whose reply body is decoded as a ResultBase of String.
     */
    interface Api {
        @POST("x")
        Observable<ResultBase<String>> x();
    }

    /**
     * Shared log of callback lines. JUnit builds a new instance for each test, so the log starts
     * empty every time.
     */
    private final List<String> calls = new ArrayList<>();
    private String reply;
    private int status;

    /**
     * Each callback logs its name together with the field it reports, so the log shows which
     * callback a given result chose.
     */
    private ApiSuccessAction<ResultBase<String>> success() {
        return new ApiSuccessAction<ResultBase<String>>() {
            @Override
            public void onSuccess(ResultBase<String> r) {
                calls.add("success " + r.obj);
            }

            @Override
            public void onError(int code, String msg) {
                calls.add("error " + code + " " + msg);
            }

            @Override
            public void onResponse(ResultBase<String> r) {
                calls.add("response " + r.msg);
            }
        };
    }

    private ApiFailAction fail() {
        return new ApiFailAction() {
            @Override
            public void onFail(String msg) {
                calls.add("fail " + msg);
            }
        };
    }

    /**
     * Builds a reply with msg fixed to m, so only result and obj vary between cases.
     */
    private static ResultBase<String> result(int result, String obj) {
        ResultBase<String> r = new ResultBase<>();
        r.result = result;
        r.msg = "m";
        r.obj = obj;
        return r;
    }

    @Test
    public void successActionDispatchesByResultAndObj() {
        // Result 1 with an obj goes to onSuccess and result 1 without one goes to onResponse.
        // Results 0 and -2 go to onError with that code and msg.
        success().call(result(1, "a"));
        success().call(result(1, null));
        success().call(result(0, "a"));
        success().call(result(-2, null));
        assertEquals(asList("success a", "response m", "error 0 m", "error -2 m"), calls);
        // A null reply is not handled and throws.
        assertThrows(NullPointerException.class, () -> success().call(null));
    }

    @Test
    public void badRepliesReachOnFailAsMessages() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // The handler runs on the server's thread and reads status and reply as the loop set
            // them just before the call.
            byte[] body = reply.getBytes(UTF_8);
            ex.sendResponseHeaders(status, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        Api api = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(Api.class);
        // Cases: a good reply, an HTML page and a bare null, all with status 200, then an empty
        // object with status 500.
        for (String[] c : new String[][]{{"200", "{\"result\":1,\"msg\":\"m\",\"obj\":\"a\"}"}, {"200", "<html>busy</html>"},
                {"200", "null"}, {"500", "{}"}}) {
            status = Integer.parseInt(c[0]);
            reply = c[1];
            api.x().subscribe(success(), fail());
        }
        // With the server stopped, the last call cannot connect and reaches onFail as the network
        // message.
        server.stop(0);
        api.x().subscribe(success(), fail());
        // Both unparseable 200 replies give the same parse-error message, while the 500 reply
        // reports the HTTP reason phrase.
        assertEquals(asList("success a", "fail 返回数据解析错误!", "fail 返回数据解析错误!", "fail Internal Server Error",
                "fail 检查网络连接"), calls);
    }

    @Test
    public void aPasswordResetSendsThePasswordInTheBodyNotTheUrl() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            calls.add(ex.getRequestURI() + " " + new String(ex.getRequestBody().readAllBytes(), UTF_8));
            byte[] body = "{\"result\":1,\"msg\":\"m\"}".getBytes(UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // The log holds the path and query, then the body. userType travels in the query, the
        // password only in the form body, and the null third argument appears in neither.
        new Retrofit.Builder().baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ApiService.class).forgetPassword("13800000001", "secret1", null, "3").toBlocking().first();
        server.stop(0);
        assertEquals(asList("/app/external/13800000001/user/forgetPassword?userType=3 loginPass=secret1"), calls);
    }

    @Test
    public void apiServiceUsesTheHostSetting() {
        // init must run before getApiService. The request then reaches the configured host, whose
        // dictionary reply carries result 1 and at least one code.
        ApiManger.init();
        ResultBase<List<ParentCodeInfo>> r = ApiManger.getApiService().getParentCodeList().toBlocking().first();
        assertEquals(1, r.result);
        assertFalse(r.obj.isEmpty());
    }
}
