package com.model.network.mvc;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Return type of every service method: a Call whose answer is unwrapped into T. Callbacks run on
 * the main thread.
 * <ul>
 * <li>A non-zero "error_code" (Baidu style) fails with ApiException(error_code, error_msg).</li>
 * <li>A "code" other than 200 fails with ApiException(code, msg or message).</li>
 * <li>Otherwise T is parsed from "data", else from an object or list "result", else from the
 * whole body (a body with "code" and neither gives null).</li>
 * </ul>
 * A NetWorkCallback turns these into onSuccess / onError.
 */
public class CompletableCall<T> implements Call<T> {

    public static final int SUCCESS = 200;
    public static final int PARSE_ERROR = -2;

    private static final Gson GSON = new Gson();

    private final Call<ResponseBody> raw;
    private final Type type;

    public CompletableCall(Call<ResponseBody> raw, Type type) {
        this.raw = raw;
        this.type = type;
    }

    @Override
    public void enqueue(@NonNull Callback<T> callback) {
        enqueue(null, callback);
    }

    /**
     * Like enqueue(callback), but the request is cancelled and the callback dropped once owner
     * is destroyed.
     */
    public void enqueue(LifecycleOwner owner, Callback<T> callback) {
        final Guard guard = new Guard(raw);
        if (owner != null) {
            runOnMain(() -> {
                Lifecycle lifecycle = owner.getLifecycle();
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    guard.dropped = true;
                    raw.cancel();
                } else if (!guard.done) {
                    guard.lifecycle = lifecycle;
                    lifecycle.addObserver(guard);
                }
            });
        }
        raw.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> c, @NonNull Response<ResponseBody> response) {
                Runnable result;
                try {
                    Response<T> typed = Response.success(unwrap(response), response.raw());
                    result = () -> callback.onResponse(CompletableCall.this, typed);
                } catch (IOException | RuntimeException e) {
                    Throwable t = e instanceof ApiException ? e : new ApiException(PARSE_ERROR, "数据解析失败");
                    result = () -> callback.onFailure(CompletableCall.this, t);
                }
                post(result, guard);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> c, @NonNull Throwable t) {
                post(() -> callback.onFailure(CompletableCall.this, t), guard);
            }
        });
    }

    @NonNull
    @Override
    public Response<T> execute() throws IOException {
        Response<ResponseBody> response = raw.execute();
        try {
            return Response.success(unwrap(response), response.raw());
        } catch (RuntimeException e) {
            throw new ApiException(PARSE_ERROR, "数据解析失败");
        }
    }

    /**
     * The data of the answer, or ApiException for a refused request.
     */
    private T unwrap(Response<ResponseBody> response) throws IOException {
        ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
        String text = body == null ? "" : body.string();
        JsonElement root;
        try {
            root = text.trim().isEmpty() ? null : JsonParser.parseString(text);
        } catch (RuntimeException e) {
            if (!response.isSuccessful()) {
                throw new ApiException(response.code(), response.message());
            }
            throw e;
        }
        if (root != null && root.isJsonObject()) {
            JsonObject obj = root.getAsJsonObject();
            JsonElement error = obj.get("error_code");
            if (error != null && !error.isJsonNull() && error.getAsInt() != 0) {
                throw new ApiException(error.getAsInt(), string(obj, "error_msg", ""));
            }
            if (obj.has("code") && obj.get("code").getAsInt() != SUCCESS) {
                throw new ApiException(obj.get("code").getAsInt(), string(obj, "msg", string(obj, "message", "")));
            }
            // the payload sits under "data", else under an object or list "result", else it is the body
            JsonElement result = obj.get("result");
            if (obj.has("data")) {
                root = obj.get("data");
            } else if (result != null && (result.isJsonObject() || result.isJsonArray())) {
                root = result;
            } else if (obj.has("code")) {
                root = null;
            }
        }
        if (!response.isSuccessful()) {
            throw new ApiException(response.code(), response.message());
        }
        return root == null || root.isJsonNull() ? null : GSON.fromJson(root, type);
    }

    private static String string(JsonObject obj, String key, String def) {
        JsonElement e = obj.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    @Override
    public boolean isExecuted() {
        return raw.isExecuted();
    }

    @Override
    public void cancel() {
        raw.cancel();
    }

    @Override
    public boolean isCanceled() {
        return raw.isCanceled();
    }

    @NonNull
    @Override
    public Call<T> clone() {
        return new CompletableCall<>(raw.clone(), type);
    }

    @NonNull
    @Override
    public Request request() {
        return raw.request();
    }

    @NonNull
    @Override
    public Timeout timeout() {
        return raw.timeout();
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    private static void post(Runnable r, Guard guard) {
        new Handler(Looper.getMainLooper()).post(() -> {
            guard.finish();
            if (!guard.dropped) {
                r.run();
            }
        });
    }

    /**
     * A request the server (or the answer's form) refused: code and message for onError.
     */
    public static class ApiException extends IOException {
        public final int code;

        public ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * Drops the result and cancels the request once the owner is destroyed.
     */
    private static class Guard implements LifecycleEventObserver {
        final Call<?> call;
        volatile boolean dropped;
        boolean done;
        Lifecycle lifecycle;

        Guard(Call<?> call) {
            this.call = call;
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                dropped = true;
                call.cancel();
                finish();
            }
        }

        /** Called on the main thread when the result arrives or the owner is gone. */
        void finish() {
            done = true;
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
                lifecycle = null;
            }
        }
    }
}
