/*
 * Lazily creates one shared instance, holding one OkHttpClient and one Gson. Post serialises
 * RequestParams to JSON for the fixed endpoint, and PostFiles builds a multipart form for a URL
 * the caller gives. Both go through send, which calls beforeRequest on the caller's thread and
 * then enqueues the call. onSuccess and onFail therefore run on OkHttp's worker thread, not on the
 * main thread.
 */
package com.quavalio.whptjob.okhttp;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quavalio.whptjob.bean.RequestParams;
import com.quavalio.whptjob.bean.ResponseParams;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends requests to the server as JSON (code, token, data) and reads its JSON reply
 * {state, msg, data} into a ResponseParams. beforeRequest is called first, then onSuccess or, when
 * the server can't be reached or the reply can't be read, onFail with a ResponseParams that says why.
 */
public class OkHttpUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpUtils instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    private final Gson gson = new Gson();

    /**
     * Synchronized, so two threads asking at the same moment cannot each build a client.
     */
    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public void Post(RequestParams requestParams, OkHttpCallBack callBack) {
        RequestBody body = RequestBody.create(JSON, gson.toJson(requestParams));
        // Every Post goes to the same URL. The request code inside the JSON body selects the
        // operation.
        send(new Request.Builder().url(HttpAction.BASE_HOST + HttpAction.CLIENT_ACTION).post(body).build(), callBack);
    }

    /**
     * One multipart request: every field, every file (part name = its key) and the action.
     */
    public void PostFiles(String url, Map<String, String> dataList, Map<String, File> fileList, String action, OkHttpCallBack callBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // action is added first, as an ordinary form field.
        builder.addFormDataPart("action", action);
        if (dataList != null) {
            for (Map.Entry<String, String> field : dataList.entrySet()) {
                builder.addFormDataPart(field.getKey(), field.getValue());
            }
        }
        if (fileList != null) {
            for (Map.Entry<String, File> file : fileList.entrySet()) {
                // Each file is sent under its own file name and as octet-stream, whatever its real
                // type.
                builder.addFormDataPart(file.getKey(), file.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file.getValue()));
            }
        }
        send(new Request.Builder().url(url).post(builder.build()).build(), callBack);
    }

    private void send(Request request, final OkHttpCallBack callBack) {
        callBack.beforeRequest();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // None of the IOException's detail reaches the caller: state 0 and one fixed
                // message stand for every network failure, timeouts included.
                callBack.onFail(new ResponseParams(0, "网络连接失败,请稍后重试"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseParams result;
                // Reading and parsing both happen inside the try. Malformed JSON, a missing or
                // non-numeric state, or a data value that is not an object all end in onFail
                // carrying the HTTP code. For example, an HTML error page with status 502 gives
                // 服务器返回数据有误(502).
                try {
                    String text = response.body().string();
                    result = parse(text);
                } catch (Exception e) {
                    callBack.onFail(new ResponseParams(0, "服务器返回数据有误(" + response.code() + ")"));
                    return;
                } finally {
                    // Closes the response on both paths; string() has already consumed the body by
                    // then.
                    response.close();
                }
                // Called outside the try, so an exception thrown inside the caller's onSuccess is
                // not turned into onFail.
                callBack.onSuccess(result);
            }
        });
    }

    private ResponseParams parse(String text) {
        JsonObject reply = gson.fromJson(text, JsonObject.class);
        // A missing or JSON-null msg becomes an empty string. state has no such fallback: it must
        // be present and numeric, or getAsInt throws.
        JsonElement msg = reply.get("msg");
        ResponseParams result = new ResponseParams(reply.get("state").getAsInt(),
                msg == null || msg.isJsonNull() ? "" : msg.getAsString());
        // A missing or null data element leaves the data map null.
        result.setData(gson.<Map<Object, Object>>fromJson(reply.get("data"), new TypeToken<Map<Object, Object>>() {
        }.getType()));
        // The raw reply text is kept alongside the parsed state, msg and data.
        result.setResponseData(text);
        return result;
    }
}
