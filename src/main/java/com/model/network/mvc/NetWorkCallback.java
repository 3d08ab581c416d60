package com.model.network.mvc;

import android.content.Context;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of a CompletableCall, on the main thread: onSuccess gets the unwrapped data; onError
 * gets the server's code and message, or -1 when the network failed.
 *
 * @param <T> type of the data
 */
public abstract class NetWorkCallback<T> implements Callback<T> {

    public static final int NETWORK_ERROR = -1;

    /** The screen (or application) the request was made for. */
    protected final Context context;

    public NetWorkCallback(Context context) {
        this.context = context;
    }

    protected abstract void onSuccess(Call<T> call, T data);

    protected abstract void onError(int code, String msg);

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(call, response.body());
        } else {
            onError(response.code(), response.message());
        }
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        if (t instanceof CompletableCall.ApiException) {
            onError(((CompletableCall.ApiException) t).code, t.getMessage());
        } else {
            onError(NETWORK_ERROR, "网络异常,请稍后重试");
        }
    }
}
